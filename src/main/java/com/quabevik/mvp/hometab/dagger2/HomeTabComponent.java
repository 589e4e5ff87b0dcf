/*
 * Declares the home tab graph: the ApiService comes from AppComponent and the presenter binding
 * from HomeTabModule, with inject and presenter inherited from BaseComponent.
 */
package com.quabevik.mvp.hometab.dagger2;

import com.quabevik.base.BaseComponent;
import com.quabevik.core.AppComponent;
import com.quabevik.mvp.hometab.presenter.IHomeTabPresenter;
import com.quabevik.mvp.hometab.view.HomeTabActivity;

import dagger.Component;

@Component(dependencies = AppComponent.class, modules = HomeTabModule.class)
public interface HomeTabComponent extends BaseComponent<HomeTabActivity, IHomeTabPresenter> {
}
