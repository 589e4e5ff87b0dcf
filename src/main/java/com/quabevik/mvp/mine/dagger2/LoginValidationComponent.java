/*
 * Declares the login-validation component, which depends on AppComponent, uses
 * LoginValidationModule, and parameterises BaseComponent with LoginValidationSettingActivity and
 * ILoginValidationPresenter.
 */
package com.quabevik.mvp.mine.dagger2;

import com.quabevik.base.BaseComponent;
import com.quabevik.core.AppComponent;
import com.quabevik.mvp.mine.presenter.ILoginValidationPresenter;
import com.quabevik.mvp.mine.view.LoginValidationSettingActivity;

import dagger.Component;

@Component(dependencies = AppComponent.class, modules = LoginValidationModule.class)
public interface LoginValidationComponent extends BaseComponent<LoginValidationSettingActivity, ILoginValidationPresenter> {
}
