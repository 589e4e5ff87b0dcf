/*
 * Provides the login-validation presenter. The constructor passes the
 * LoginValidationSettingActivity to BaseModule, which is parameterised with that activity type and
 * ILoginValidationView.
 */
package com.quabevik.mvp.mine.dagger2;

import com.quabevik.base.BaseModule;
import com.quabevik.data.ApiService;
import com.quabevik.mvp.mine.presenter.ILoginValidationPresenter;
import com.quabevik.mvp.mine.presenter.LoginValidationPresenter;
import com.quabevik.mvp.mine.view.ILoginValidationView;
import com.quabevik.mvp.mine.view.LoginValidationSettingActivity;

import dagger.Provides;

@dagger.Module
public class LoginValidationModule extends BaseModule<LoginValidationSettingActivity, ILoginValidationView> {
    public LoginValidationModule(LoginValidationSettingActivity activity) {
        super(activity);
    }

    /**
     * Each call constructs a new LoginValidationPresenter from the given ApiService and the
     * activity field inherited from BaseModule.
     */
    @Provides
    protected ILoginValidationPresenter loginValidationPresenter(ApiService apiService){
        return new LoginValidationPresenter(apiService,activity);
    }
}
