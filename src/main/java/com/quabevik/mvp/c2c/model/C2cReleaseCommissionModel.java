package com.quabevik.mvp.c2c.model;

import com.alibaba.fastjson.JSONObject;
import com.quabevik.data.ApiService;
import com.quabevik.mvp.c2c.bean.C2cBuyDTO;
import com.quabevik.mvp.c2c.presenter.IC2cReleaseCommissionPresenter;
import com.quabevik.utils.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Publishes a C2C entrust (an ad) from the DTO.
 */
public class C2cReleaseCommissionModel implements IC2cReleaseCommissionModel {
    @Override
    public void confirmBuy(ApiService apiService, C2cBuyDTO c2cBuyDTO, IC2cReleaseCommissionPresenter ic2cReleaseCommissionPresenter) {
        // The request runs asynchronously and both callbacks report to the presenter, so
        // confirmBuy returns before any result is known.
        apiService.confirmBuy(c2cBuyDTO).enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                // Only status 200 counts as success. Any other code, including other 2xx codes, is
                // reported as a failure with the parsed error body.
                if (response.code() == 200) {
                    ic2cReleaseCommissionPresenter.confirmBuySuccess();
                } else {
                    String error = Utils.doErrorBody(response.errorBody());
                    ic2cReleaseCommissionPresenter.fail(error);
                }
            }

            // A network failure reports an empty message, which shows no toast.
            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                ic2cReleaseCommissionPresenter.fail("");
            }
        });
    }
}
