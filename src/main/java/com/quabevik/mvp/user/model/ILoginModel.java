/*
 * Declares the login operations: login with email, password and code, loginPre with a LoginPreDTO,
 * user info, options, a token request, sending a login code and getGTCode, each taking the
 * ApiService and ILoginPresenter and returning void.
 */
package com.quabevik.mvp.user.model;

import com.quabevik.data.ApiService;
import com.quabevik.mvp.user.bean.LoginPreDTO;
import com.quabevik.mvp.user.presenter.ILoginPresenter;

public interface ILoginModel {

    void login(ApiService apiService, String email, String pwd, String code, ILoginPresenter presenter);

    void loginPre(ApiService apiService, LoginPreDTO resultBean, ILoginPresenter presenter);

    void getUserInfo(ApiService apiService, ILoginPresenter presenter);

    void getOption(ApiService apiService, ILoginPresenter presenter);

    void requestToken(ApiService apiService, ILoginPresenter presenter);

    void sendLoginCode(ApiService apiService, ILoginPresenter presenter);

    void getGTCode(ApiService apiService, String account, ILoginPresenter presenter);
}
