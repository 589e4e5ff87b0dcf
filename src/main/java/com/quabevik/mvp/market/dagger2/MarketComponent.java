/*
 * Declares the market screen's component, which depends on AppComponent and installs MarketModule;
 * its inject and presenter methods come from BaseComponent, typed to MarketFragment and
 * IMarketPresenter.
 */
package com.quabevik.mvp.market.dagger2;

import com.quabevik.base.BaseComponent;
import com.quabevik.core.AppComponent;
import com.quabevik.mvp.market.presenter.IMarketPresenter;
import com.quabevik.mvp.market.view.MarketFragment;

import dagger.Component;

@Component(
    dependencies = {
        AppComponent.class},
    modules = {
        MarketModule.class})
public interface MarketComponent extends BaseComponent<MarketFragment, IMarketPresenter> {
}
