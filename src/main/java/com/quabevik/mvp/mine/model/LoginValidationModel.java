package com.quabevik.mvp.mine.model;

import com.alibaba.fastjson.JSONObject;
import com.quabevik.core.QuabevikApplication;
import com.quabevik.data.ApiService;
import com.quabevik.mvp.mine.bean.LoginVerificationDTO;
import com.quabevik.mvp.mine.presenter.ILoginValidationPresenter;
import com.quabevik.mvp.user.bean.GTCodeVO;
import com.quabevik.mvp.user.bean.GtCodeDTO;
import com.quabevik.mvp.user.bean.SendCodeDTO;
import com.quabevik.utils.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Requests of the login second verification screen: the captcha challenge, the code sender and the
 * three switches (PUT api/user/safe/tel, google, email).
 */
public class LoginValidationModel implements ILoginValidationModel {
    /**
     * The captcha challenge is requested for the logged-in user's name from QuabevikApplication.
     */
    @Override
    public void getGTCode(ApiService apiService, ILoginValidationPresenter iLoginValidationPresenter) {
        apiService.getGTCode(new GtCodeDTO(QuabevikApplication.getUsername())).enqueue(new Callback<GTCodeVO>() {
            @Override
            public void onResponse(Call<GTCodeVO> call, Response<GTCodeVO> response) {
                if (response.code() == 200) {
                    iLoginValidationPresenter.getGTCodeSuccess(response.body());
                } else {
                    iLoginValidationPresenter.failMessage(Utils.doErrorBody(response.errorBody()));
                }
            }

            @Override
            public void onFailure(Call<GTCodeVO> call, Throwable t) {
                // On a network failure the fixed code "0" is passed instead of a server message.
                iLoginValidationPresenter.failMessage("0");
            }
        });
    }

    /**
     * The e-mail switch sends the same LoginVerificationDTO of status and code as the phone and
     * Google switches.
     */
    @Override
    public void switchEmailStatus(ApiService apiService, int googleStatus, String code, ILoginValidationPresenter iLoginValidationPresenter) {
        apiService.switchEmailStatus(new LoginVerificationDTO(googleStatus, code)).enqueue(switchCallback(iLoginValidationPresenter));
    }

    @Override
    public void switchGoogleStatus(ApiService apiService, int googleStatus, String code, ILoginValidationPresenter iLoginValidationPresenter) {
        apiService.switchGoogleStatus(new LoginVerificationDTO(googleStatus, code)).enqueue(switchCallback(iLoginValidationPresenter));
    }

    @Override
    public void switchPhoneStatus(ApiService apiService, int phoneStatus, String code, ILoginValidationPresenter iLoginValidationPresenter) {
        apiService.switchPhoneStatus(new LoginVerificationDTO(phoneStatus, code)).enqueue(switchCallback(iLoginValidationPresenter));
    }

    /**
     * The caller builds the whole DTO, including the captcha fields and the code type.
     */
    @Override
    public void sendCode(ApiService apiService, SendCodeDTO sendCodeDTO, ILoginValidationPresenter iLoginValidationPresenter) {
        apiService.sendCode(sendCodeDTO).enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                if (response.code() == 200) {
                    iLoginValidationPresenter.sendCodeSuccess();
                } else {
                    iLoginValidationPresenter.failMessage(Utils.doErrorBody(response.errorBody()));
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                iLoginValidationPresenter.failMessage("0");
            }
        });
    }

    /**
     * Shared by the three switches. Their failures, including the network case with "0", go to
     * switchStatusFail, never to failMessage.
     */
    private Callback<JSONObject> switchCallback(ILoginValidationPresenter iLoginValidationPresenter) {
        return new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                if (response.code() == 200) {
                    iLoginValidationPresenter.switchStatusSuccess();
                } else {
                    iLoginValidationPresenter.switchStatusFail(Utils.doErrorBody(response.errorBody()));
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                iLoginValidationPresenter.switchStatusFail("0");
            }
        };
    }
}
