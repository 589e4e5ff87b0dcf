/*
 * Sends a trade order through ApiService and reports the outcome to IC2cBuyPresenter. On a 200
 * response, the data field goes to confirmSuccess as text. On any other status, fail gets the
 * decoded error body.
 */
package com.quabevik.mvp.c2c.model;

import com.alibaba.fastjson.JSONObject;
import com.quabevik.data.ApiService;
import com.quabevik.mvp.c2c.bean.TradeOrderDTO;
import com.quabevik.mvp.c2c.presenter.IC2cBuyPresenter;
import com.quabevik.utils.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class C2cBuyModel implements IC2cBuyModel {
    @Override
    public void confirm(ApiService apiService, TradeOrderDTO tradeOrderDTO, IC2cBuyPresenter ic2cBuyPresenter) {
        apiService.c2cOrderTrade(tradeOrderDTO).enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                if (response.code() == 200) {
                    // fastjson's getString returns the data value as text, or null if the key is
                    // absent, and it is forwarded without parsing.
                    String data = response.body().getString("data");
                    ic2cBuyPresenter.confirmSuccess(data);
                } else {
                    String error = Utils.doErrorBody(response.errorBody());
                    ic2cBuyPresenter.fail(error);
                }
            }

            // Network failures are passed on to the presenter as an error message.
            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                // getMessage can return null for some Throwables, in which case fail receives
                // null.
                ic2cBuyPresenter.fail(t.getMessage());
            }
        });
    }
}
