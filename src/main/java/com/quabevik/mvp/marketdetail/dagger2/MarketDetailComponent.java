/*
 * Declares the market detail component. It takes the API service from the app component and uses
 * MarketDetailModule to supply the activity's presenter.
 */
package com.quabevik.mvp.marketdetail.dagger2;

import com.quabevik.base.BaseComponent;
import com.quabevik.core.AppComponent;
import com.quabevik.mvp.marketdetail.presenter.IMarketDetailPresenter;
import com.quabevik.mvp.marketdetail.view.MarketDetailActivity;

import dagger.Component;

@Component(dependencies = AppComponent.class, modules = {MarketDetailModule.class})
public interface MarketDetailComponent extends BaseComponent<MarketDetailActivity, IMarketDetailPresenter>
{

}
