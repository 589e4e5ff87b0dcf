/*
 * Supplies the market presenter to MarketComponent. The module is built around a MarketFragment
 * handed to the base module, and each call of its provider creates a new MarketPresenter from an
 * ApiService and the inherited activity field.
 */
package com.quabevik.mvp.market.dagger2;

import com.quabevik.base.BaseModule;
import com.quabevik.data.ApiService;
import com.quabevik.mvp.market.presenter.IMarketPresenter;
import com.quabevik.mvp.market.presenter.MarketPresenter;
import com.quabevik.mvp.market.view.IMarketView;
import com.quabevik.mvp.market.view.MarketFragment;

import dagger.Module;
import dagger.Provides;

@Module
public class MarketModule extends BaseModule<MarketFragment, IMarketView> {

  public MarketModule(MarketFragment fragment) {
    super(fragment);
  }

  @Provides
  protected IMarketPresenter marketPresenter(ApiService apiService) {
    return new MarketPresenter(apiService, activity);
  }
}
