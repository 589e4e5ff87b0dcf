/*
 * Declares five fetches, for identify status, all and binded pay types, user info and C2C user
 * info, each given the ApiService and the IMinePresenter receiving results.
 */
package com.quabevik.mvp.mine.model;

import com.quabevik.data.ApiService;
import com.quabevik.mvp.mine.presenter.IMinePresenter;

public interface IMineModel {
    void getIdentifyStatus(ApiService apiService,IMinePresenter iMinePresenter);
    void getAllPayType(ApiService apiService, IMinePresenter iMinePresenter);
    void getBindedPayType(ApiService apiService, IMinePresenter iMinePresenter);
    void getUserInfo(ApiService apiService,IMinePresenter iMinePresenter);
    void getC2cUserInfo(ApiService apiService,IMinePresenter iMinePresenter);
}
