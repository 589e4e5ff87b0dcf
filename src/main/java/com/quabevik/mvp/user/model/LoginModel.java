package com.quabevik.mvp.user.model;

import com.alibaba.fastjson.JSONObject;
import com.quabevik.core.QuabevikApplication;
import com.quabevik.data.ApiService;
import com.quabevik.mvp.user.bean.GTCodeVO;
import com.quabevik.mvp.user.bean.GtCodeDTO;
import com.quabevik.mvp.user.bean.LoginDTO;
import com.quabevik.mvp.user.bean.LoginPreDTO;
import com.quabevik.mvp.user.bean.OptionVO;
import com.quabevik.mvp.user.bean.UserDTO;
import com.quabevik.mvp.user.bean.UserVO;
import com.quabevik.mvp.user.presenter.ILoginPresenter;
import com.quabevik.utils.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Login requests; HTTP 200 is success, any other status hands the error body's code to the
 * presenter, and a network failure hands on null.
 */
public class LoginModel implements ILoginModel {

    @Override
    public void login(ApiService apiService, String email, String pwd, String code, ILoginPresenter presenter) {
        // Only 200 is a success. Any other status, even another 2xx, is reported through
        // loginError.
        apiService.login(new LoginDTO(email, pwd, code)).enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                if (response.code() == 200) {
                    // The body is handed over without a null check.
                    presenter.loginSuccess(response.body());
                } else {
                    presenter.loginError(Utils.doErrorBody(response.errorBody()));
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                presenter.loginError(null);
            }
        });
    }

    @Override
    public void loginPre(ApiService apiService, LoginPreDTO resultBean, ILoginPresenter presenter) {
        // Unlike getUserInfo, a 200 body is passed on without checking it or its data.
        apiService.loginPre(resultBean).enqueue(new Callback<UserVO>() {
            @Override
            public void onResponse(Call<UserVO> call, Response<UserVO> response) {
                if (response.code() == 200) {
                    presenter.loginPreSuccess(response.body());
                } else {
                    presenter.loginPreError(Utils.doErrorBody(response.errorBody()));
                }
            }

            @Override
            public void onFailure(Call<UserVO> call, Throwable t) {
                presenter.loginPreError(null);
            }
        });
    }

    @Override
    public void getUserInfo(ApiService apiService, ILoginPresenter presenter) {
        apiService.getUserInfo().enqueue(new Callback<UserVO>() {
            @Override
            public void onResponse(Call<UserVO> call, Response<UserVO> response) {
                // A 200 without a body or data is treated as a failure, so getUserInfoSuccess
                // always gets a non-null UserDO.
                if (response.code() == 200 && response.body() != null && response.body().getData() != null) {
                    presenter.getUserInfoSuccess(response.body().getData());
                } else {
                    presenter.getUserInfoFail(Utils.doErrorBody(response.errorBody()));
                }
            }

            @Override
            public void onFailure(Call<UserVO> call, Throwable t) {
                presenter.getUserInfoFail(null);
            }
        });
    }

    /**
     * The favourites are a nicety: a failed load still completes the login, with none marked.
     */
    @Override
    public void getOption(ApiService apiService, ILoginPresenter presenter) {
        apiService.getOption().enqueue(new Callback<OptionVO>() {
            @Override
            public void onResponse(Call<OptionVO> call, Response<OptionVO> response) {
                // A null data list still reaches getOptionSuccess; only a missing body skips it.
                if (response.code() == 200 && response.body() != null) {
                    presenter.getOptionSuccess(response.body().getData());
                }
                // Runs on every response, after getOptionSuccess when that ran, so the favourites
                // are set before completion is signalled.
                presenter.getOptionComplete();
            }

            @Override
            public void onFailure(Call<OptionVO> call, Throwable t) {
                // Completion is signalled the same way on a network failure, with nothing marked.
                presenter.getOptionComplete();
            }
        });
    }

    /**
     * The session comes from the auth headers that login set; the body names the account.
     */
    @Override
    public void requestToken(ApiService apiService, ILoginPresenter presenter) {
        UserDTO userDTO = new UserDTO();
        // The stored username is read when the request is built, so it must already be set.
        userDTO.setUsername(QuabevikApplication.getUsername());
        apiService.requestToken(userDTO).enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                if (response.code() == 200) {
                    presenter.requestTokenSuccess(response.body());
                } else {
                    presenter.requestTokenFail(Utils.doErrorBody(response.errorBody()));
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                presenter.requestTokenFail(null);
            }
        });
    }

    @Override
    public void sendLoginCode(ApiService apiService, ILoginPresenter presenter) {
        // The response body is discarded. Only success or the error code reaches the presenter.
        apiService.sendLoginCode().enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                if (response.code() == 200) {
                    presenter.sendLoginCodeSuccess();
                } else {
                    presenter.sendLoginCodeFail(Utils.doErrorBody(response.errorBody()));
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                presenter.sendLoginCodeFail(null);
            }
        });
    }

    @Override
    public void getGTCode(ApiService apiService, String account, ILoginPresenter presenter) {
        apiService.getGTCode(new GtCodeDTO(account)).enqueue(new Callback<GTCodeVO>() {
            @Override
            public void onResponse(Call<GTCodeVO> call, Response<GTCodeVO> response) {
                if (response.code() == 200) {
                    // getGTCodeSuccess may get a null body.
                    presenter.getGTCodeSuccess(response.body());
                } else {
                    // Unlike the e-mail and plain register models, the login presenter receives
                    // the code of a refused captcha request.
                    presenter.getGTCodeFail(Utils.doErrorBody(response.errorBody()));
                }
            }

            @Override
            public void onFailure(Call<GTCodeVO> call, Throwable t) {
                presenter.getGTCodeFail(null);
            }
        });
    }
}
