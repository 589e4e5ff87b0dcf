/*
 * Declares the component for PhoneRegisterFragment, drawing on AppComponent and
 * PhoneRegisterModule, with its members inherited from BaseComponent for the fragment and
 * presenter types.
 */
package com.quabevik.mvp.user.dagger2;

import com.quabevik.base.BaseComponent;
import com.quabevik.core.AppComponent;
import com.quabevik.mvp.user.presenter.IPhoneRegisterPresenter;
import com.quabevik.mvp.user.view.PhoneRegisterFragment;

import dagger.Component;

@Component(dependencies = AppComponent.class, modules = PhoneRegisterModule.class)
public interface PhoneRegisterComponent extends BaseComponent<PhoneRegisterFragment, IPhoneRegisterPresenter> {

}
