/*
 * Declares the component that serves RegisterActivity with an IRegisterPresenter, taking bindings
 * from RegisterModule and the AppComponent it depends on.
 */
package com.quabevik.mvp.user.dagger2;

import com.quabevik.base.BaseComponent;
import com.quabevik.core.AppComponent;
import com.quabevik.mvp.user.presenter.IRegisterPresenter;
import com.quabevik.mvp.user.view.RegisterActivity;

import dagger.Component;

@Component(dependencies = AppComponent.class, modules = RegisterModule.class)
public interface RegisterComponent extends BaseComponent<RegisterActivity, IRegisterPresenter> {

}
