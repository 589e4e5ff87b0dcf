/*
 * Declares the full market detail component. It draws the API service from the app component and
 * relies on MarketDetailFullModule for the activity's presenter.
 */
package com.quabevik.mvp.marketdetail.dagger2;

import com.quabevik.base.BaseComponent;
import com.quabevik.core.AppComponent;
import com.quabevik.mvp.marketdetail.presenter.IMarketDetailFullPresenter;
import com.quabevik.mvp.marketdetail.view.MarketDetailFullActivity;

import dagger.Component;

@Component(dependencies = AppComponent.class, modules = {MarketDetailFullModule.class})
public interface MarketDetailFullComponent extends BaseComponent<MarketDetailFullActivity, IMarketDetailFullPresenter>
{

}
