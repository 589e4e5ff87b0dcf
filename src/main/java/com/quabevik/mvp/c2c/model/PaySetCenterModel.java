/*
 * Switches one payment type on or off by sending a small JSON body to paySwitch. The result goes
 * to the presenter: success only on HTTP 200, otherwise the message parsed from the error body, or
 * an empty message when the request itself fails.
 */
package com.quabevik.mvp.c2c.model;

import com.alibaba.fastjson.JSONObject;
import com.quabevik.data.ApiService;
import com.quabevik.mvp.c2c.presenter.IPaySetCenterPresenter;
import com.quabevik.utils.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PaySetCenterModel implements IPaySetCenterModel {
    @Override
    public void paySwitch(ApiService apiService, int id, int pay_type, boolean flag, IPaySetCenterPresenter iPaySetCenterPresenter) {
        // The body carries exactly two keys, for example {"on": true, "pay_type": 2}. The id is
        // not in the body; it is passed to paySwitch as a separate argument.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("on", flag);
        jsonObject.put("pay_type", pay_type);
        Call<JSONObject> call = apiService.paySwitch(id, jsonObject);
        call.enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                if (response.code() == 200) {
                    iPaySetCenterPresenter.paySwitchSuccess();
                } else {
                    String message = Utils.doErrorBody(response.errorBody());
                    iPaySetCenterPresenter.fail(message);
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                iPaySetCenterPresenter.fail("");
            }
        });
    }
}
