/*
 * Sends fund-password related requests through Retrofit and reports each outcome to the presenter
 * passed in. Each method builds its request, enqueues it asynchronously and, in the callback,
 * calls a presenter success method only on HTTP 200. Any other status is turned into a message by
 * Utils.doErrorBody and passed to fail. A transport failure calls fail with an empty string. No
 * state is kept between calls, so the three methods can be used independently.
 */
package com.quabevik.mvp.c2c.model;

import com.alibaba.fastjson.JSONObject;
import com.quabevik.core.QuabevikApplication;
import com.quabevik.data.ApiService;
import com.quabevik.mvp.c2c.bean.C2cModifyFundPWdDTO;
import com.quabevik.mvp.c2c.presenter.IModifyFundPwdPresenter;
import com.quabevik.mvp.user.bean.GTCodeVO;
import com.quabevik.mvp.user.bean.GtCodeDTO;
import com.quabevik.mvp.user.bean.SendCodeDTO;
import com.quabevik.utils.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ModifyFundPwdModel implements IModifyFundPwdModel {
    @Override
    public void modifyFundPwd(ApiService apiService, String oldPwd, String newPwd, IModifyFundPwdPresenter iModifyFundPwdPresenter) {
        // Both passwords are handed to the DTO constructor exactly as received from the caller.
        C2cModifyFundPWdDTO c2cModifyFundPWdDTO = new C2cModifyFundPWdDTO(oldPwd, newPwd);
        Call<JSONObject> call = apiService.modifyFundPwd(c2cModifyFundPWdDTO);
        call.enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                // Only exactly 200 counts as success, so another 2xx code such as 204 takes the
                // error branch.
                if (response.code() == 200) {
                    iModifyFundPwdPresenter.modifyFundPwdSuccess();
                } else {
                    String message = Utils.doErrorBody(response.errorBody());
                    iModifyFundPwdPresenter.fail(message);
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                // The throwable is dropped and the presenter receives an empty message, so it
                // cannot tell a timeout from any other transport error.
                iModifyFundPwdPresenter.fail("");
            }
        });
    }

    @Override
    public void sendCode(ApiService apiService, SendCodeDTO sendCodeDTO, IModifyFundPwdPresenter iModifyFundPwdPresenter) {
        Call<JSONObject> call = apiService.sendCode(sendCodeDTO);
        call.enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                if (response.code() == 200) {
                    iModifyFundPwdPresenter.sendCodeSuccess();
                } else {
                    String message = Utils.doErrorBody(response.errorBody());
                    iModifyFundPwdPresenter.fail(message);
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                iModifyFundPwdPresenter.fail("");
            }
        });
    }

    @Override
    public void getGTCode(ApiService apiService, IModifyFundPwdPresenter iModifyFundPwdPresenter) {
        // The request is keyed by the logged-in user's username. If getLoginUser returns null,
        // this line throws before any request is made.
        GtCodeDTO gtCodeDTO = new GtCodeDTO(QuabevikApplication.getLoginUser().getUsername());
        Call<GTCodeVO> call = apiService.getGTCode(gtCodeDTO);
        call.enqueue(new Callback<GTCodeVO>() {
            @Override
            public void onResponse(Call<GTCodeVO> call, Response<GTCodeVO> response) {
                if (response.code() == 200) {
                    // Unlike the other two calls, which report success with no data, this one
                    // passes the parsed body straight to the presenter.
                    iModifyFundPwdPresenter.getGTCodeSuccess(response.body());
                } else {
                    String message = Utils.doErrorBody(response.errorBody());
                    iModifyFundPwdPresenter.fail(message);
                }
            }

            @Override
            public void onFailure(Call<GTCodeVO> call, Throwable t) {
                iModifyFundPwdPresenter.fail("");
            }
        });
    }
}
