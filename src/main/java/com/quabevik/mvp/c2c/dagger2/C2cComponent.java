/*
 * Dagger component tying C2cFragment to IC2cPresenter through C2cModule, with AppComponent as its
 * dependency.
 */
package com.quabevik.mvp.c2c.dagger2;

import com.quabevik.base.BaseComponent;
import com.quabevik.core.AppComponent;
import com.quabevik.mvp.c2c.presenter.IC2cPresenter;
import com.quabevik.mvp.c2c.view.C2cFragment;

import dagger.Component;

/**
 * Its builder must be given both AppComponent and a C2cModule.
 */
@Component(dependencies = AppComponent.class, modules = C2cModule.class)
public interface C2cComponent extends BaseComponent<C2cFragment, IC2cPresenter> {
}
