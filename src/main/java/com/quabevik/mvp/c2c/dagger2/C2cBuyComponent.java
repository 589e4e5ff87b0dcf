/*
 * Dagger component connecting C2cBuyActivity with IC2cBuyPresenter through C2cBuyModule and
 * AppComponent.
 */
package com.quabevik.mvp.c2c.dagger2;

import com.quabevik.base.BaseComponent;
import com.quabevik.core.AppComponent;
import com.quabevik.mvp.c2c.presenter.IC2cBuyPresenter;
import com.quabevik.mvp.c2c.view.C2cBuyActivity;

import dagger.Component;

/**
 * Unscoped, so each injection calls the module's provider again.
 */
@Component(dependencies = AppComponent.class, modules = C2cBuyModule.class)
public interface C2cBuyComponent extends BaseComponent<C2cBuyActivity, IC2cBuyPresenter> {
}
