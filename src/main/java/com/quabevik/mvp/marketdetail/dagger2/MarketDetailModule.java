/*
 * Holds the market detail activity, through its base class, and supplies the screen's presenter
 * built from an API service and that activity.
 */
package com.quabevik.mvp.marketdetail.dagger2;

import com.quabevik.base.BaseModule;
import com.quabevik.data.ApiService;
import com.quabevik.mvp.marketdetail.presenter.IMarketDetailPresenter;
import com.quabevik.mvp.marketdetail.presenter.MarketDetailPresenter;
import com.quabevik.mvp.marketdetail.view.IMarketDetailView;
import com.quabevik.mvp.marketdetail.view.MarketDetailActivity;

import dagger.Module;
import dagger.Provides;

@Module
public class MarketDetailModule extends BaseModule<MarketDetailActivity, IMarketDetailView>
{
    public MarketDetailModule(MarketDetailActivity activity)
    {
        super(activity);
    }

    @Provides
    protected IMarketDetailPresenter marketPresenter(ApiService apiService)
    {
        // Creates a new presenter each time. The activity passed in is the one given to this
        // module's constructor.
        return new MarketDetailPresenter(apiService, activity);
    }
}
