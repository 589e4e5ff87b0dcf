/*
 * Contract for the identity-input requests: fetching the OSS parameters and submitting identity
 * data, with results sent to the IIdentityInputPresenter.
 */
package com.quabevik.mvp.mine.model;

import com.quabevik.data.ApiService;
import com.quabevik.mvp.mine.presenter.IIdentityInputPresenter;

import java.util.List;

public interface IIdentityInputModel {
    /**
     * Fetches the app's OSS parameters, with the result delivered to the presenter.
     */
    void getAppOSSParam(ApiService apiService, IIdentityInputPresenter iIdentityInputPresenter);

    /**
     * Submits image references, real name and card number. It differs from otherCountrySumbit only
     * by not taking province and city.
     */
    void chinaSumbit(ApiService apiService, List<String> listImg,  String realName, String cardNo, IIdentityInputPresenter iIdentityInputPresenter);

    /**
     * Same inputs as chinaSumbit, plus provinceName and cityName.
     */
    void otherCountrySumbit(ApiService apiService, List<String> listImg,  String realName, String cardNo, String provinceName,String cityName, IIdentityInputPresenter iIdentityInputPresenter);

}
