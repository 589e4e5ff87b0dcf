/*
 * Dagger component for RateExplainActivity that combines what AppComponent exposes with
 * RateEexplainModule, and takes its methods from BaseComponent typed on the activity and
 * IRateExplainPresenter.
 */
package com.quabevik.mvp.mine.dagger2;

import com.quabevik.base.BaseComponent;
import com.quabevik.core.AppComponent;
import com.quabevik.mvp.mine.presenter.IRateExplainPresenter;
import com.quabevik.mvp.mine.view.RateExplainActivity;

import dagger.Component;

@Component(dependencies = AppComponent.class,modules = RateEexplainModule.class)
public interface RateEexplainComponent extends BaseComponent<RateExplainActivity, IRateExplainPresenter> {
}
