/*
 * Dagger component linking C2cAppealActivity to IC2cAppealPresenter through C2cAppealModule, with
 * AppComponent as its dependency.
 */
package com.quabevik.mvp.c2c.dagger2;

import com.quabevik.base.BaseComponent;
import com.quabevik.core.AppComponent;
import com.quabevik.mvp.c2c.presenter.IC2cAppealPresenter;
import com.quabevik.mvp.c2c.view.C2cAppealActivity;

import dagger.Component;

/**
 * It has no scope annotation, so each request builds a new presenter.
 */
@Component(dependencies = AppComponent.class, modules = C2cAppealModule.class)
public interface C2cAppealComponent extends BaseComponent<C2cAppealActivity, IC2cAppealPresenter> {
}
