/*
 * Declares seven lookups for the main C2C screen. None takes any input beyond the ApiService and
 * the IC2cPresenter, which receives every result, so each implementation fetches data fixed by the
 * endpoint alone.
 */
package com.quabevik.mvp.c2c.model;

import com.quabevik.data.ApiService;
import com.quabevik.mvp.c2c.presenter.IC2cPresenter;

public interface IC2cModel {

    void getUserInfo(ApiService apiService, IC2cPresenter ic2cPresenter);
    void getC2cUserInfo(ApiService apiService, IC2cPresenter ic2cPresenter);
    void getC2cTitle(ApiService apiService, IC2cPresenter ic2cPresenter);
    void getUserIdentifyInfo(ApiService apiService, IC2cPresenter ic2cPresenter);
    void getUserReceivablesType(ApiService apiService, IC2cPresenter ic2cPresenter);
    void getAllPayType(ApiService apiService, IC2cPresenter ic2cPresenter);
    void getC2cAsset(ApiService apiService, IC2cPresenter ic2cPresenter);


}
