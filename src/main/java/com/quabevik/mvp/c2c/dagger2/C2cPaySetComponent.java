/*
 * Dagger component tying BaseComponent to PaySetActivity and IC2cPaySetPresenter. It is built from
 * C2cPaySetModule plus AppComponent, which must supply the module's ApiService.
 */
package com.quabevik.mvp.c2c.dagger2;

import com.quabevik.base.BaseComponent;
import com.quabevik.core.AppComponent;
import com.quabevik.mvp.c2c.presenter.IC2cPaySetPresenter;
import com.quabevik.mvp.c2c.view.PaySetActivity;

import dagger.Component;

@Component(dependencies = AppComponent.class, modules = {C2cPaySetModule.class})
public interface C2cPaySetComponent extends BaseComponent<PaySetActivity, IC2cPaySetPresenter> {
}
