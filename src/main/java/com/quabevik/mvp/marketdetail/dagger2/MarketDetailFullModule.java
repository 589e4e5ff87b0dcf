/*
 * Holds the full market detail activity, through its base class, and supplies that screen's
 * presenter from an API service and that activity.
 */
package com.quabevik.mvp.marketdetail.dagger2;

import com.quabevik.base.BaseModule;
import com.quabevik.data.ApiService;
import com.quabevik.mvp.marketdetail.presenter.IMarketDetailFullPresenter;
import com.quabevik.mvp.marketdetail.presenter.MarketDetailFullPresenter;
import com.quabevik.mvp.marketdetail.view.IMarketDetailFullView;
import com.quabevik.mvp.marketdetail.view.MarketDetailFullActivity;

import dagger.Module;
import dagger.Provides;

@Module
public class MarketDetailFullModule extends BaseModule<MarketDetailFullActivity, IMarketDetailFullView>
{
    public MarketDetailFullModule(MarketDetailFullActivity activity)
    {
        super(activity);
    }

    @Provides
    protected IMarketDetailFullPresenter marketPresenter(ApiService apiService)
    {
        // Builds a new presenter on every call. It passes the activity given to the constructor,
        // so each module must be created for the activity it serves.
        return new MarketDetailFullPresenter(apiService, activity);
    }
}
