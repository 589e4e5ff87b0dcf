/*
 * Declares the injection graph for BindingPageActivity, with AppComponent as a dependency and
 * BindingPageModule supplying the presenter; inject and presenter come from BaseComponent.
 */
package com.quabevik.mvp.mine.dagger2;

import com.quabevik.base.BaseComponent;
import com.quabevik.core.AppComponent;
import com.quabevik.mvp.mine.presenter.IBindingPagePresenter;
import com.quabevik.mvp.mine.view.BindingPageActivity;

import dagger.Component;

@Component(dependencies = AppComponent.class, modules = BindingPageModule.class)
public interface BindingPageComponent extends BaseComponent<BindingPageActivity, IBindingPagePresenter> {
}
