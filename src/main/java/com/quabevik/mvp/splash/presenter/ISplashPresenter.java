package com.quabevik.mvp.splash.presenter;

import com.quabevik.bean.TickerDo;

import java.util.List;

public interface ISplashPresenter {
    /**
     * 启动
     */
    void getCoinList();

    /**
     * 启动  成功
     * @param mData
     */
    void getCoinListSuccess(List<TickerDo> mData);

    /**
     * 启动  失败
     */
    void getCoinListFail();

    /**
     * Only declared here; what it fetches and how it reports back is left to the implementation.
     */
    void getDoMainName();
}
