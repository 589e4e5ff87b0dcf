/*
 * Declares the injection graph for ActivityCenterActivity, taking shared objects such as
 * ApiService from AppComponent and the presenter binding from ActivityCenterModule; inject and
 * presenter come from BaseComponent.
 */
package com.quabevik.mvp.mine.dagger2;

import com.quabevik.base.BaseComponent;
import com.quabevik.core.AppComponent;
import com.quabevik.mvp.mine.presenter.IActivityCenterPresenter;
import com.quabevik.mvp.mine.view.ActivityCenterActivity;

import dagger.Component;

@Component(dependencies = AppComponent.class, modules = ActivityCenterModule.class)
public interface ActivityCenterComponent extends BaseComponent<ActivityCenterActivity, IActivityCenterPresenter> {
}
