package com.quabevik.mvp.user.dagger2;

import com.quabevik.base.BaseComponent;
import com.quabevik.core.AppComponent;
import com.quabevik.mvp.user.presenter.IActivatePresenter;
import com.quabevik.mvp.user.view.ActivateActivity;

import dagger.Component;

/**
 * 激活账号
 */
@Component(dependencies = AppComponent.class, modules = ActivateModule.class)
public interface ActivateComponent extends BaseComponent<ActivateActivity, IActivatePresenter> {
}
