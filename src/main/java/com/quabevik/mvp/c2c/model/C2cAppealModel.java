/*
 * Wraps three appeal calls to ApiService: fetching upload credentials, submitting an appeal and
 * submitting a voucher. Each call reports to the IC2cAppealPresenter it is given. On a 200 status
 * the presenter's success method runs. Any other status sends the decoded error body to fail and
 * then calls uploadImhFail. A network failure calls only uploadImhFail, without any message.
 */
package com.quabevik.mvp.c2c.model;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.quabevik.data.ApiService;
import com.quabevik.mvp.c2c.bean.C2cAppealDTO;
import com.quabevik.mvp.c2c.presenter.IC2cAppealPresenter;
import com.quabevik.utils.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class C2cAppealModel implements IC2cAppealModel {
    @Override
    public void getAppOSSParam(ApiService apiService, IC2cAppealPresenter ic2cAppealPresenter) {
        apiService.getAppOSSParam().enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                if (response.code() == 200) {
                    // The data field holds a nested object; getString returns it as JSON text,
                    // which is parsed a second time to reach the credential keys.
                    String data = response.body().getString("data");
                    JSONObject auth = JSON.parseObject(data, JSONObject.class);
                    String expiration = auth.getString("Expiration");
                    String accessKeyId = auth.getString("AccessKeyId");
                    String SecurityToken = auth.getString("SecurityToken");
                    String AccessKeySecret = auth.getString("AccessKeySecret");
                    // The order of the arguments differs from the order the keys are read:
                    // expiration is read first but passed last, after AccessKeySecret.
                    ic2cAppealPresenter.getAppOSSParamSuccess(accessKeyId, SecurityToken,AccessKeySecret, expiration);
                }else {
                    String error = Utils.doErrorBody(response.errorBody());
                    // The presenter first gets the error text and then the uploadImhFail signal,
                    // so a refused request triggers both callbacks in this order.
                    ic2cAppealPresenter.fail(error);
                    ic2cAppealPresenter.uploadImhFail();
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                // The Throwable is not forwarded, so after a network failure fail is not called
                // and no message reaches the presenter.
                ic2cAppealPresenter.uploadImhFail();
            }
        });
    }

    @Override
    public void submit(ApiService apiService, C2cAppealDTO dto, IC2cAppealPresenter ic2cAppealPresenter) {
        // Handles statuses in the same way as getAppOSSParam. A successful submit passes nothing
        // from the body to the presenter.
        apiService.submit(dto).enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                if (response.code() == 200) {
                    ic2cAppealPresenter.submitSuccess();
                }else {
                    String error = Utils.doErrorBody(response.errorBody());
                    ic2cAppealPresenter.fail(error);
                    ic2cAppealPresenter.uploadImhFail();
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                ic2cAppealPresenter.uploadImhFail();
            }
        });
    }

    @Override
    public void submitVoucher(ApiService apiService, C2cAppealDTO dto, IC2cAppealPresenter ic2cAppealPresenter) {
        // This call differs from submit only in the endpoint. Both end in the same submitSuccess
        // callback, so the presenter cannot tell from the callback which of the two succeeded.
        apiService.submitVoucher(dto).enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                if (response.code() == 200) {
                    ic2cAppealPresenter.submitSuccess();
                }else {
                    String error = Utils.doErrorBody(response.errorBody());
                    ic2cAppealPresenter.fail(error);
                    ic2cAppealPresenter.uploadImhFail();
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                ic2cAppealPresenter.uploadImhFail();
            }
        });
    }
}
