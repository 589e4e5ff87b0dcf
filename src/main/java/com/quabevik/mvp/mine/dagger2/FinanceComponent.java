/*
 * Declares the finance component, which depends on AppComponent, uses FinanceModule, and
 * parameterises BaseComponent with FinanceActivity and IFinancePresenter.
 */
package com.quabevik.mvp.mine.dagger2;

import com.quabevik.base.BaseComponent;
import com.quabevik.core.AppComponent;
import com.quabevik.mvp.mine.presenter.IFinancePresenter;
import com.quabevik.mvp.mine.view.FinanceActivity;

import dagger.Component;

@Component(dependencies = AppComponent.class, modules = FinanceModule.class)
public interface FinanceComponent extends BaseComponent<FinanceActivity, IFinancePresenter> {
}
