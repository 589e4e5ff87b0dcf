/*
 * Provides the login presenter: a LoginPresenter built from the ApiService and the activity field
 * inherited from BaseModule, which the constructor seeds with the LoginActivity.
 */
package com.quabevik.mvp.user.dagger2;

import com.quabevik.base.BaseModule;
import com.quabevik.data.ApiService;
import com.quabevik.mvp.user.presenter.ILoginPresenter;
import com.quabevik.mvp.user.presenter.LoginPresenter;
import com.quabevik.mvp.user.view.ILoginView;
import com.quabevik.mvp.user.view.LoginActivity;

import dagger.Provides;

@dagger.Module
public class LoginModule extends BaseModule<LoginActivity, ILoginView> {

    public LoginModule(LoginActivity loginView) {
        super(loginView);
    }

    @Provides
    protected ILoginPresenter userPresenter(ApiService apiService) {
        return new LoginPresenter(apiService, activity);
    }
}
