/*
 * Dagger component for the trade screen. It is built from the app component plus the trade module
 * and is typed through BaseComponent with the fragment and presenter.
 */
package com.quabevik.mvp.trad.dagger2;

import com.quabevik.base.BaseComponent;
import com.quabevik.core.AppComponent;
import com.quabevik.mvp.trad.presenter.ITradPresenter;
import com.quabevik.mvp.trad.view.TradFragment;

import dagger.Component;

@Component(dependencies = AppComponent.class, modules = TradModule.class)
public interface TradComponent extends BaseComponent<TradFragment, ITradPresenter> {
}
