/*
 * Dagger component for C2cOrderFragment, giving an IC2cOrderFragmentPresenter through
 * C2cOrderModule, with AppComponent as its dependency.
 */
package com.quabevik.mvp.c2c.dagger2;

import com.quabevik.base.BaseComponent;
import com.quabevik.core.AppComponent;
import com.quabevik.mvp.c2c.presenter.IC2cOrderFragmentPresenter;
import com.quabevik.mvp.c2c.view.C2cOrderFragment;

import dagger.Component;

/**
 * Unscoped, so presenters are rebuilt on each request.
 */
@Component(dependencies = AppComponent.class, modules = C2cOrderModule.class)
public interface C2cOrderComponent extends BaseComponent<C2cOrderFragment, IC2cOrderFragmentPresenter> {
}
