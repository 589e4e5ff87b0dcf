/*
 * Defines the home tab data requests; each call receives the ApiService to use and the presenter,
 * whose interface holds the matching result callbacks.
 */
package com.quabevik.mvp.hometab.model;

import com.quabevik.data.ApiService;
import com.quabevik.mvp.hometab.presenter.IHomeTabPresenter;

public interface IHomeTabModel {

    //检查APP是否有更新
    void checkAppVersion(ApiService apiService, IHomeTabPresenter iMinPresenter);

    // 获取汇率
    void getExchangeRateList(ApiService apiService, IHomeTabPresenter iMinPresenter);

    //获取公告
    void getC2cNotice(ApiService apiService, IHomeTabPresenter iMinPresenter);

}
