/*
 * Dagger component for LoginActivity and ILoginPresenter, built on AppComponent and the bindings
 * of LoginModule.
 */
package com.quabevik.mvp.user.dagger2;

import com.quabevik.base.BaseComponent;
import com.quabevik.core.AppComponent;
import com.quabevik.mvp.user.presenter.ILoginPresenter;
import com.quabevik.mvp.user.view.LoginActivity;

import dagger.Component;

@Component(dependencies = AppComponent.class, modules = LoginModule.class)
public interface LoginComponent extends BaseComponent<LoginActivity, ILoginPresenter> {
}
