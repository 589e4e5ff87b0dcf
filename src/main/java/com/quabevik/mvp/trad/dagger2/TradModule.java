/*
 * Dagger module that supplies the trade presenter, building it from the API service and the
 * inherited activity field of the base module.
 */
package com.quabevik.mvp.trad.dagger2;

import com.quabevik.base.BaseModule;
import com.quabevik.data.ApiService;
import com.quabevik.mvp.trad.presenter.ITradPresenter;
import com.quabevik.mvp.trad.presenter.TradPresenter;
import com.quabevik.mvp.trad.view.ITradView;
import com.quabevik.mvp.trad.view.TradFragment;

import dagger.Provides;

@dagger.Module
public class TradModule extends BaseModule<TradFragment, ITradView> {

    public TradModule(TradFragment context) {
        super(context);
    }

    @Provides
    protected ITradPresenter tradPresenter(ApiService apiService) {
        // Creates a new presenter on every call; nothing in this method scopes or caches it.
        return new TradPresenter(apiService, activity);
    }
}
