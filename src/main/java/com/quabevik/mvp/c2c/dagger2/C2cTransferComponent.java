/*
 * Dagger component tying BaseComponent to C2cTransferActivity and IC2cTransferPresenter. It is
 * built from C2cTransferModule plus AppComponent, which must supply the module's ApiService.
 */
package com.quabevik.mvp.c2c.dagger2;

import com.quabevik.base.BaseComponent;
import com.quabevik.core.AppComponent;
import com.quabevik.mvp.c2c.presenter.IC2cTransferPresenter;
import com.quabevik.mvp.c2c.view.C2cTransferActivity;

import dagger.Component;

@Component(dependencies = AppComponent.class, modules = {C2cTransferModule.class})
public interface C2cTransferComponent extends BaseComponent<C2cTransferActivity, IC2cTransferPresenter> {
}
