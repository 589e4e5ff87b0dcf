/*
 * Provides the buy-list presenter for C2cBuyListFragment, built from an injected ApiService and
 * BaseModule's inherited activity field.
 */
package com.quabevik.mvp.c2c.dagger2;

import com.quabevik.base.BaseModule;
import com.quabevik.data.ApiService;
import com.quabevik.mvp.c2c.presenter.C2cBuyListPresenter;
import com.quabevik.mvp.c2c.presenter.IC2cBuyListPresenter;
import com.quabevik.mvp.c2c.view.C2cBuyListFragment;
import com.quabevik.mvp.c2c.view.IC2cBuyListView;

import dagger.Provides;

@dagger.Module
public class C2cBuyListModule extends BaseModule<C2cBuyListFragment, IC2cBuyListView> {

    /**
     * The fragment goes straight to BaseModule; this class stores nothing else.
     */
    public C2cBuyListModule(C2cBuyListFragment mvpView) {
        super(mvpView);
    }

    @Provides
    protected IC2cBuyListPresenter c2cBuyListPresenter(ApiService apiService) {
        return new C2cBuyListPresenter(apiService, activity);
    }
}
