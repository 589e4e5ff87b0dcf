package com.quabevik.mvp.user.model;

import com.alibaba.fastjson.JSONObject;
import com.quabevik.data.ApiService;
import com.quabevik.mvp.user.bean.GTCodeVO;
import com.quabevik.mvp.user.bean.GtCodeDTO;
import com.quabevik.mvp.user.bean.SendCodeDTO;
import com.quabevik.mvp.user.bean.UserDTO;
import com.quabevik.mvp.user.bean.UserVO;
import com.quabevik.mvp.user.presenter.IRegisterPresenter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Register and code requests of the register host; IRegisterPresenter takes whole responses, so
 * the status is looked at there.
 */
public class RegisterModel implements IRegisterModel {

    @Override
    public void getGTCode(ApiService apiService, String account, IRegisterPresenter presenter) {
        apiService.getGTCode(new GtCodeDTO(account)).enqueue(new Callback<GTCodeVO>() {
            @Override
            public void onResponse(Call<GTCodeVO> call, Response<GTCodeVO> response) {
                if (response.code() == 200) {
                    // The body may be null.
                    presenter.getGTCodeSuccess(response.body());
                } else {
                    // No code reaches the presenter, so a refused captcha request and one that
                    // never got through look the same.
                    presenter.getGTCodeFail();
                }
            }

            @Override
            public void onFailure(Call<GTCodeVO> call, Throwable t) {
                presenter.getGTCodeFail();
            }
        });
    }

    @Override
    public void register(ApiService apiService, UserDTO userDTO, IRegisterPresenter presenter) {
        apiService.register(userDTO).enqueue(new Callback<UserVO>() {
            @Override
            public void onResponse(Call<UserVO> call, Response<UserVO> response) {
                // Called for refusals too, so registerSuccess must not assume the account was
                // created.
                presenter.registerSuccess(response);
            }

            @Override
            public void onFailure(Call<UserVO> call, Throwable t) {
                // A network failure of register is reported through sendEmailError, the same
                // callback the code send uses.
                presenter.sendEmailError(t);
            }
        });
    }

    @Override
    public void sendEmail(ApiService apiService, SendCodeDTO sendCodeDTO, IRegisterPresenter presenter) {
        // The general code sender, as in EmailRegisterModel.
        apiService.sendCode(sendCodeDTO).enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                // As with register, a refused send also arrives here.
                presenter.sendEmailSuccess(response);
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                presenter.sendEmailError(t);
            }
        });
    }
}
