package com.quabevik.mvp.c2c.presenter;

import com.quabevik.mvp.c2c.bean.C2cEntrustVO;

import java.util.List;

/**
 * Presenter contract for the buy/sell entrust list. type picks the side and page is the page
 * number requested.
 */
public interface IC2cBuyListPresenter {
    /**
     * 获取 买卖 列表
     *
     * @param coinCode
     * @param type
     * @param page
     * @param keyword
     * @param payType
     * @param identify
     */
    void getC2cEntrustList(String coinCode, int type, int page, String keyword, String payType, Integer identify);

    /**
     * 买卖列表获取成功
     *
     * @param data
     */
    void getC2cEntrustListSuccess(List<C2cEntrustVO.DataBean> data);

    void fail(String msg);
}
