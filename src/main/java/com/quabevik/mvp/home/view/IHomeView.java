/*
 * Callbacks that hand home screen data to the view: child fragments for the pager, market titles,
 * banner entries and a loaded notice list.
 */
package com.quabevik.mvp.home.view;

import com.quabevik.base.BaseFragment;
import com.quabevik.mvp.home.bean.BannerVo;
import com.quabevik.mvp.home.bean.NoticeVo;

import java.util.ArrayList;
import java.util.List;

public interface IHomeView {
    void setPage(List<BaseFragment> fragments);

    void setMarketTitle(ArrayList<String> stringArrayList);

    void setBanners(List<BannerVo.DataBean> bannerVo);

    void getNoticeSuccess(List<NoticeVo.DataBean> list);
}
