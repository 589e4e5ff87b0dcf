/*
 * Dagger component tying BaseComponent to C2cSellListFragment and IC2cSellListPresenter. It is
 * built from C2cSellListModule plus AppComponent, which must supply the module's ApiService.
 */
package com.quabevik.mvp.c2c.dagger2;

import com.quabevik.base.BaseComponent;
import com.quabevik.core.AppComponent;
import com.quabevik.mvp.c2c.presenter.IC2cSellListPresenter;
import com.quabevik.mvp.c2c.view.C2cSellListFragment;

import dagger.Component;

@Component(dependencies = AppComponent.class, modules = {C2cSellListModule.class})
public interface C2cSellListComponent extends BaseComponent<C2cSellListFragment, IC2cSellListPresenter> {
}
