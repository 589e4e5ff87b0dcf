/*
 * Declares the home data calls for banners, notices and coins, each given the ApiService and
 * presenter; only the first two take a key.
 */
package com.quabevik.mvp.home.model;

import com.quabevik.data.ApiService;
import com.quabevik.mvp.home.presenter.IHomePresenter;

public interface IHomeModel {

    void getBanners(ApiService apiService, String key, IHomePresenter presenter);

    void getNotice(ApiService apiService, String key, IHomePresenter presenter);

    void getCoinList(ApiService apiService, IHomePresenter presenter);
}
