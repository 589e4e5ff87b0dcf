/*
 * Sends four Retrofit requests with enqueue and routes their results back to the presenter passed
 * in. The asset list reports both success and failure. Identity status and the C2C list report
 * only status-200 results. The rate request stores its data object through
 * QuabevikApplication.setRate and does not call the presenter. Every result arrives after the
 * calling method has already returned.
 */
package com.quabevik.mvp.asset.model;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.quabevik.core.QuabevikApplication;
import com.quabevik.data.ApiService;
import com.quabevik.mvp.asset.bean.Asset;
import com.quabevik.mvp.asset.bean.C2cAsset;
import com.quabevik.mvp.asset.presenter.IAssetPresenter;
import com.quabevik.mvp.mine.bean.IdentifyStatus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AssetModel implements IAssetModel {
    @Override
    public void getAssetList(ApiService apiService, final IAssetPresenter iAssetPresenter) {
        apiService.getAssetList().enqueue(new Callback<Asset>() {
            @Override
            public void onResponse(Call<Asset> call, Response<Asset> response) {
                // Only exactly 200 counts as success; any other code, including other 2xx codes,
                // goes to getAssetListFail.
                if (response.code() == 200) {
                    // The body may still be null on 200 if it could not be read; the presenter
                    // reports that as a failure.
                    iAssetPresenter.getAssetListSuccess(response.body());
                }else {
                    iAssetPresenter.getAssetListFail();
                }
            }

            @Override
            public void onFailure(Call<Asset> call, Throwable t) {
                // Network or conversion failures are logged and then reported the same way as a
                // non-200 response.
                Log.e("TAG",String.valueOf(t));
                iAssetPresenter.getAssetListFail();
            }
        });
    }

    @Override
    public void getIdentifyStatus(ApiService apiService, final IAssetPresenter iAssetPresenter) {
        apiService.getIdentifyStatus().enqueue(new Callback<IdentifyStatus>() {
            @Override
            public void onResponse(Call<IdentifyStatus> call, Response<IdentifyStatus> response) {
                // Any other status, and onFailure below, produce no presenter callback.
                if (response.code() == 200) {
                    iAssetPresenter.getIdentifyStatusSuccess(response.body());
                }
            }

            @Override
            public void onFailure(Call<IdentifyStatus> call, Throwable t) {

            }
        });
    }

    @Override
    public void getRate(ApiService apiService, IAssetPresenter iAssetPresenter) {
        apiService.getExchangeRateList().enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                if (response.code() ==200){
                    JSONObject body = response.body();
                    // Only the "data" member of the body is passed on to setRate.
                    JSONObject data = body.getJSONObject("data");
                    QuabevikApplication.setRate(data);
                }else {
                    Log.e("TAG","a");
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                Log.e("TAG","a");
            }
        });
    }

    @Override
    public void getC2cAssetList(ApiService apiService, final IAssetPresenter presenter) {
        apiService.getC2cAssetList().enqueue(new Callback<C2cAsset>() {
            @Override
            public void onResponse(Call<C2cAsset> call, Response<C2cAsset> response) {
                // As with identity status, non-200 responses and failures reach the presenter with
                // nothing.
                if (response.code() ==200){
                    presenter.getC2cAssetListSuccess(response.body());
                }
            }

            @Override
            public void onFailure(Call<C2cAsset> call, Throwable t) {

            }
        });
    }
}
