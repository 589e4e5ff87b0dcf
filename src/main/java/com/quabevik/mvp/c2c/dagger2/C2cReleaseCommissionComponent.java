/*
 * Dagger component tying BaseComponent to C2cReleaseCommissionActivity and
 * IC2cReleaseCommissionPresenter. It is built from C2cReleaseCommissionModule plus AppComponent,
 * which must supply the ApiService that module asks for.
 */
package com.quabevik.mvp.c2c.dagger2;

import com.quabevik.base.BaseComponent;
import com.quabevik.core.AppComponent;
import com.quabevik.mvp.c2c.presenter.IC2cReleaseCommissionPresenter;
import com.quabevik.mvp.c2c.view.C2cReleaseCommissionActivity;

import dagger.Component;

@Component(dependencies = AppComponent.class, modules = {C2cReleaseCommissionModule.class})
public interface C2cReleaseCommissionComponent extends BaseComponent<C2cReleaseCommissionActivity,
        IC2cReleaseCommissionPresenter> {
}
