/*
 * Dagger component for C2CInfoSetViewActivity, supplying IC2cInfoSetPresenter from
 * C2cInfoSetModule, with AppComponent as its dependency.
 */
package com.quabevik.mvp.c2c.dagger2;

import com.quabevik.base.BaseComponent;
import com.quabevik.core.AppComponent;
import com.quabevik.mvp.c2c.presenter.IC2cInfoSetPresenter;
import com.quabevik.mvp.c2c.view.C2CInfoSetViewActivity;

import dagger.Component;

/**
 * Unscoped, so each request constructs a new presenter.
 */
@Component(dependencies = AppComponent.class, modules = C2cInfoSetModule.class)
public interface C2cInfoSetComponent extends BaseComponent<C2CInfoSetViewActivity, IC2cInfoSetPresenter> {
}
