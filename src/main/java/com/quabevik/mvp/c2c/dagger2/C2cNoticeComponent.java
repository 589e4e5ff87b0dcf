/*
 * Dagger component wiring C2cNoticeActivity to IC2cNoticePresenter, built from C2cNoticeModule and
 * the AppComponent dependency.
 */
package com.quabevik.mvp.c2c.dagger2;

import com.quabevik.base.BaseComponent;
import com.quabevik.core.AppComponent;
import com.quabevik.mvp.c2c.presenter.IC2cNoticePresenter;
import com.quabevik.mvp.c2c.view.C2cNoticeActivity;

import dagger.Component;

/**
 * Needs a C2cNoticeModule instance from the caller.
 */
@Component(dependencies = AppComponent.class, modules = C2cNoticeModule.class)
public interface C2cNoticeComponent extends BaseComponent<C2cNoticeActivity, IC2cNoticePresenter> {
}
