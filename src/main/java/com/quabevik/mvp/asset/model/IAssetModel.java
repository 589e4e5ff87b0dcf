/*
 * Contract for the asset network calls; each method takes the ApiService to use and the presenter
 * that receives the asynchronous result.
 */
package com.quabevik.mvp.asset.model;

import com.quabevik.data.ApiService;
import com.quabevik.mvp.asset.presenter.IAssetPresenter;

public interface IAssetModel {
    void getAssetList(ApiService apiService, IAssetPresenter iAssetPresenter);
    void getIdentifyStatus(ApiService apiService, IAssetPresenter iAssetPresenter);
    void getRate(ApiService apiService, IAssetPresenter iAssetPresenter);
    void getC2cAssetList(ApiService apiService, IAssetPresenter iAssetPresenter);
}
