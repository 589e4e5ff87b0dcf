/*
 * Dagger component linking C2cOrderDetailActivity to IC2cOrderDetailPresenter through
 * C2cOrderDetailModule, with AppComponent as its dependency.
 */
package com.quabevik.mvp.c2c.dagger2;

import com.quabevik.base.BaseComponent;
import com.quabevik.core.AppComponent;
import com.quabevik.mvp.c2c.presenter.IC2cOrderDetailPresenter;
import com.quabevik.mvp.c2c.view.C2cOrderDetailActivity;

import dagger.Component;

/**
 * Its builder must receive both AppComponent and a C2cOrderDetailModule.
 */
@Component(dependencies = AppComponent.class, modules = C2cOrderDetailModule.class)
public interface C2cOrderDetailComponent extends BaseComponent<C2cOrderDetailActivity, IC2cOrderDetailPresenter> {
}
