package com.quabevik.mvp.user.model;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.quabevik.data.ApiService;
import com.quabevik.mvp.mine.bean.PhoneCountryNumVO;
import com.quabevik.mvp.user.bean.GTCodeVO;
import com.quabevik.mvp.user.bean.GtCodeDTO;
import com.quabevik.mvp.user.bean.SendCodeDTO;
import com.quabevik.mvp.user.bean.UserDTO;
import com.quabevik.mvp.user.bean.UserVerifyVO;
import com.quabevik.mvp.user.presenter.ISetPwdPresenter;
import com.quabevik.utils.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Password requests: HTTP 200 is success, otherwise the error body's code goes to the matching
 * failure callback (null after a network failure).
 */
public class SetPwdModel implements ISetPwdModel {

    /**
     * Without the list the phone dialling code stays unset; nothing is shown for a failure.
     */
    @Override
    public void getPhoneCountry(ApiService apiService, ISetPwdPresenter presenter) {
        apiService.getPhoneCountry().enqueue(new Callback<PhoneCountryNumVO>() {
            @Override
            public void onResponse(Call<PhoneCountryNumVO> call, Response<PhoneCountryNumVO> response) {
                // A 200 without a body or data is logged like a refusal.
                if (response.code() == 200 && response.body() != null && response.body().getData() != null) {
                    presenter.getPhoneCountrySuccess(response.body().getData());
                } else {
                    // This is only logged. No presenter callback runs, so the screen gets no
                    // signal that the list failed.
                    Log.e("TAG", "country list: " + Utils.doErrorBody(response.errorBody()));
                }
            }

            @Override
            public void onFailure(Call<PhoneCountryNumVO> call, Throwable t) {
                // getMessage may be null, which string concatenation writes as "null".
                Log.e("TAG", "country list: " + t.getMessage());
            }
        });
    }

    @Override
    public void getGTCode(ApiService apiService, String account, ISetPwdPresenter presenter) {
        apiService.getGTCode(new GtCodeDTO(account)).enqueue(new Callback<GTCodeVO>() {
            @Override
            public void onResponse(Call<GTCodeVO> call, Response<GTCodeVO> response) {
                if (response.code() == 200) {
                    presenter.getGTCodeSuccess(response.body());
                } else {
                    // Captcha failures share failMessage with checkUser.
                    presenter.failMessage(Utils.doErrorBody(response.errorBody()));
                }
            }

            @Override
            public void onFailure(Call<GTCodeVO> call, Throwable t) {
                presenter.failMessage(null);
            }
        });
    }

    @Override
    public void checkUser(ApiService apiService, UserDTO userDTO, ISetPwdPresenter presenter) {
        apiService.checkUser(userDTO).enqueue(new Callback<UserVerifyVO>() {
            @Override
            public void onResponse(Call<UserVerifyVO> call, Response<UserVerifyVO> response) {
                // Only a non-null data reaches checkUserSuccess, so its token can be read without
                // a null check on data.
                if (response.code() == 200 && response.body() != null && response.body().getData() != null) {
                    presenter.checkUserSuccess(response.body().getData());
                } else {
                    // A 200 without a body or data also takes this path.
                    presenter.failMessage(Utils.doErrorBody(response.errorBody()));
                }
            }

            @Override
            public void onFailure(Call<UserVerifyVO> call, Throwable t) {
                presenter.failMessage(null);
            }
        });
    }

    @Override
    public void sendEmail(ApiService apiService, SendCodeDTO sendCodeDTO, ISetPwdPresenter presenter) {
        // Uses the general code sender. Failures have their own callback, sendEmailError, rather
        // than failMessage.
        apiService.sendCode(sendCodeDTO).enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                if (response.code() == 200) {
                    presenter.sendEmailSuccess();
                } else {
                    presenter.sendEmailError(Utils.doErrorBody(response.errorBody()));
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                // null marks a network failure.
                presenter.sendEmailError(null);
            }
        });
    }

    @Override
    public void forgetPwdComplete(ApiService apiService, UserDTO userDTO, ISetPwdPresenter presenter) {
        // The UserDTO must carry the token from checkUser.
        apiService.forgetPwdComplete(userDTO).enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                if (response.code() == 200) {
                    // Only 200 is a success; another 2xx goes to forgetPwdCompleteError.
                    presenter.forgetPwdCompleteSuccess();
                } else {
                    presenter.forgetPwdCompleteError(Utils.doErrorBody(response.errorBody()));
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                presenter.forgetPwdCompleteError(null);
            }
        });
    }

    @Override
    public void confirmResetPwd(ApiService apiService, UserDTO userDTO, ISetPwdPresenter presenter) {
        // Each of the two password flows has its own success and error pair, so the presenter can
        // tell them apart.
        apiService.confirmResetPwd(userDTO).enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                if (response.code() == 200) {
                    // The response body is not read on success.
                    presenter.confirmResetPwdSuccess();
                } else {
                    presenter.confirmResetPwdError(Utils.doErrorBody(response.errorBody()));
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                presenter.confirmResetPwdError(null);
            }
        });
    }
}
