/*
 * Dagger component for C2cBuyListFragment, yielding an IC2cBuyListPresenter from C2cBuyListModule,
 * with AppComponent as its dependency.
 */
package com.quabevik.mvp.c2c.dagger2;

import com.quabevik.base.BaseComponent;
import com.quabevik.core.AppComponent;
import com.quabevik.mvp.c2c.presenter.IC2cBuyListPresenter;
import com.quabevik.mvp.c2c.view.C2cBuyListFragment;

import dagger.Component;

/**
 * Its builder must be handed a C2cBuyListModule instance, because that module has no no-argument
 * constructor.
 */
@Component(dependencies = AppComponent.class, modules = C2cBuyListModule.class)
public interface C2cBuyListComponent extends BaseComponent<C2cBuyListFragment, IC2cBuyListPresenter> {
}
