/*
 * Dagger component that joins ModifyFundPwdModule with the bindings exposed by AppComponent, typed
 * through BaseComponent on ModifyFundPwdActivity and IModifyFundPwdPresenter.
 */
package com.quabevik.mvp.c2c.dagger2;

import com.quabevik.base.BaseComponent;
import com.quabevik.core.AppComponent;
import com.quabevik.mvp.c2c.presenter.IModifyFundPwdPresenter;
import com.quabevik.mvp.c2c.view.ModifyFundPwdActivity;

import dagger.Component;

@Component(modules = ModifyFundPwdModule.class, dependencies = {AppComponent.class})
public interface ModifyFundPwdComponent extends BaseComponent<ModifyFundPwdActivity, IModifyFundPwdPresenter> {
}
