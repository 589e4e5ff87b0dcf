package com.quabevik.mvp.c2c.dagger2;

import com.quabevik.base.BaseComponent;
import com.quabevik.core.AppComponent;
import com.quabevik.mvp.c2c.presenter.IC2cPresenter;
import com.quabevik.mvp.c2c.view.C2cActivity;

import dagger.Component;

/**
 * Dagger component for the C2C activity, depending on AppComponent for ApiService.
 */
@Component(dependencies = AppComponent.class, modules = C2cActivityModule.class)
public interface C2cActivityComponent extends BaseComponent<C2cActivity, IC2cPresenter> {
}
