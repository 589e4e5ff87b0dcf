/*
 * Dagger component that joins PaySetCenterModule with the bindings exposed by AppComponent, typed
 * through BaseComponent on PaySetCenterActivity and IPaySetCenterPresenter.
 */
package com.quabevik.mvp.c2c.dagger2;

import com.quabevik.base.BaseComponent;
import com.quabevik.core.AppComponent;
import com.quabevik.mvp.c2c.presenter.IPaySetCenterPresenter;
import com.quabevik.mvp.c2c.view.PaySetCenterActivity;

import dagger.Component;

@Component(modules = PaySetCenterModule.class, dependencies = AppComponent.class)
public interface PaySetCenterComponent extends BaseComponent<PaySetCenterActivity,IPaySetCenterPresenter> {
}
