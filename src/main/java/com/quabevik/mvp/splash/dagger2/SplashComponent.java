/*
 * Dagger component for the splash screen, combining AppComponent's bindings with SplashModule's
 * presenter binding.
 */
package com.quabevik.mvp.splash.dagger2;

import com.quabevik.base.BaseComponent;
import com.quabevik.core.AppComponent;
import com.quabevik.mvp.splash.presenter.ISplashPresenter;
import com.quabevik.mvp.splash.view.SplashActivity;

import dagger.Component;

@Component(dependencies = AppComponent.class, modules = SplashModule.class)
public interface SplashComponent extends BaseComponent<SplashActivity, ISplashPresenter> {
}
