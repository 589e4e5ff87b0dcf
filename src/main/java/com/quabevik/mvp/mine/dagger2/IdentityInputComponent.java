/*
 * Declares the identity-input component, which depends on AppComponent, uses IdentityInputModule,
 * and parameterises BaseComponent with IdentityInputActivity and IIdentityInputPresenter.
 */
package com.quabevik.mvp.mine.dagger2;

import com.quabevik.base.BaseComponent;
import com.quabevik.core.AppComponent;
import com.quabevik.mvp.mine.presenter.IIdentityInputPresenter;
import com.quabevik.mvp.mine.view.IdentityInputActivity;

import dagger.Component;

@Component(dependencies = AppComponent.class, modules = IdentityInputModule.class)
public interface IdentityInputComponent extends BaseComponent<IdentityInputActivity, IIdentityInputPresenter> {
}
