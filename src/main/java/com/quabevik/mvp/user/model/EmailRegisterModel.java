package com.quabevik.mvp.user.model;

import com.alibaba.fastjson.JSONObject;
import com.quabevik.data.ApiService;
import com.quabevik.mvp.user.bean.GTCodeVO;
import com.quabevik.mvp.user.bean.GtCodeDTO;
import com.quabevik.mvp.user.bean.SendCodeDTO;
import com.quabevik.mvp.user.bean.UserDTO;
import com.quabevik.mvp.user.bean.UserVO;
import com.quabevik.mvp.user.presenter.IEmailRegisterPresenter;
import com.quabevik.utils.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * E-mail register requests. A refused code send is reported as registerFail, which also closes the
 * captcha; a network failure of the send goes to sendEmailError.
 */
public class EmailRegisterModel implements IEmailRegisterModel {

    @Override
    public void register(ApiService apiService, UserDTO userDTO, IEmailRegisterPresenter presenter) {
        apiService.register(userDTO).enqueue(new Callback<UserVO>() {
            @Override
            public void onResponse(Call<UserVO> call, Response<UserVO> response) {
                // Only 200 counts. The UserVO body is not read on success.
                if (response.code() == 200) {
                    presenter.registerSuccess();
                } else {
                    presenter.registerFail(Utils.doErrorBody(response.errorBody()));
                }
            }

            @Override
            public void onFailure(Call<UserVO> call, Throwable t) {
                // null marks a network failure, as opposed to a code from the server.
                presenter.registerFail(null);
            }
        });
    }

    @Override
    public void sendEmail(ApiService apiService, SendCodeDTO sendCodeDTO, IEmailRegisterPresenter presenter) {
        // Uses the general code sender, the same one SetPwdModel and RegisterModel call.
        apiService.sendCode(sendCodeDTO).enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                if (response.code() == 200) {
                    presenter.sendEmailSuccess();
                } else {
                    presenter.registerFail(Utils.doErrorBody(response.errorBody()));
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                // Gets the Throwable itself, not a code.
                presenter.sendEmailError(t);
            }
        });
    }

    @Override
    public void getGTCode(ApiService apiService, String account, IEmailRegisterPresenter presenter) {
        apiService.getGTCode(new GtCodeDTO(account)).enqueue(new Callback<GTCodeVO>() {
            @Override
            public void onResponse(Call<GTCodeVO> call, Response<GTCodeVO> response) {
                if (response.code() == 200) {
                    // The body is passed on unchecked and may be null.
                    presenter.getGTCodeSuccess(response.body());
                } else {
                    // getGTCodeFail takes no argument, so the error body is not read. A refusal
                    // and a network failure look the same.
                    presenter.getGTCodeFail();
                }
            }

            @Override
            public void onFailure(Call<GTCodeVO> call, Throwable t) {
                presenter.getGTCodeFail();
            }
        });
    }
}
