/*
 * Declares the home component, which depends on AppComponent and installs HomeModule, typed to the
 * home fragment and its presenter interface.
 */
package com.quabevik.mvp.home.dagger2;

import com.quabevik.base.BaseComponent;
import com.quabevik.core.AppComponent;
import com.quabevik.mvp.home.presenter.IHomePresenter;
import com.quabevik.mvp.home.view.HomeFragment;

import dagger.Component;

@Component(dependencies = AppComponent.class, modules = {HomeModule.class})
public interface HomeComponent extends BaseComponent<HomeFragment, IHomePresenter> {

}
