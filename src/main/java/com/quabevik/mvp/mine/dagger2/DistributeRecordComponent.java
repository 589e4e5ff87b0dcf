/*
 * Declares the distribute-record component, which depends on AppComponent, uses
 * DistributeRecordModule, and parameterises BaseComponent with DistributeRecordActivity and
 * IDistributeRecordPresenter.
 */
package com.quabevik.mvp.mine.dagger2;

import com.quabevik.base.BaseComponent;
import com.quabevik.core.AppComponent;
import com.quabevik.mvp.mine.presenter.IDistributeRecordPresenter;
import com.quabevik.mvp.mine.view.DistributeRecordActivity;

import dagger.Component;

@Component(dependencies = AppComponent.class, modules = DistributeRecordModule.class)
public interface DistributeRecordComponent extends BaseComponent<DistributeRecordActivity, IDistributeRecordPresenter> {


}
