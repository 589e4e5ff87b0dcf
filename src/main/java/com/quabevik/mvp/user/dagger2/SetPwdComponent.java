/*
 * Declares the component serving SetPwdActivity with an ISetPwdPresenter, built from SetPwdModule
 * plus the bindings AppComponent exposes.
 */
package com.quabevik.mvp.user.dagger2;

import com.quabevik.base.BaseComponent;
import com.quabevik.core.AppComponent;
import com.quabevik.mvp.user.presenter.ISetPwdPresenter;
import com.quabevik.mvp.user.view.SetPwdActivity;

import dagger.Component;

@Component(dependencies = AppComponent.class, modules = SetPwdModule.class)
public interface SetPwdComponent extends BaseComponent<SetPwdActivity, ISetPwdPresenter> {

}
