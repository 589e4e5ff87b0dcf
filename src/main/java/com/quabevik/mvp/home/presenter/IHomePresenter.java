/*
 * Lists the home presenter's operations: requests for banners, notices and coins, each paired with
 * a success callback taking the result list, a failure callback for coins, market-data
 * subscription by page index, and the page fragment list.
 */
package com.quabevik.mvp.home.presenter;

import com.quabevik.base.BaseFragment;
import com.quabevik.bean.TickerDo;
import com.quabevik.mvp.home.bean.BannerVo;
import com.quabevik.mvp.home.bean.NoticeVo;

import java.util.List;

public interface IHomePresenter{

    void getBanners();

    void getBannersSuccess(List<BannerVo.DataBean> data);

    void getNotice();

    void getNoticeSuccess(List<NoticeVo.DataBean> data);

    void getCoinList();

    void getCoinListSuccess(List<TickerDo> data);

    void getCoinListFail();

    void getMarketData(int currPage);

    void cannelMarketDataSubscribe();

    /**
     * HomeFragment.onReceive indexes this list with its pager position, so its order must match
     * the pager's pages.
     */
    public  List<BaseFragment> getFragments();

}
