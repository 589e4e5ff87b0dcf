/*
 * Dagger module holding one C2cSellListFragment, which is handed to BaseModule, and supplying the
 * IC2cSellListPresenter for it.
 */
package com.quabevik.mvp.c2c.dagger2;

import com.quabevik.base.BaseModule;
import com.quabevik.data.ApiService;
import com.quabevik.mvp.c2c.presenter.C2cSellListPresenter;
import com.quabevik.mvp.c2c.presenter.IC2cSellListPresenter;
import com.quabevik.mvp.c2c.view.C2cSellListFragment;
import com.quabevik.mvp.c2c.view.IC2cSellListView;

import dagger.Provides;

@dagger.Module
public class C2cSellListModule extends BaseModule<C2cSellListFragment, IC2cSellListView> {

    public C2cSellListModule(C2cSellListFragment view) {
        super(view);
    }

    /**
     * Unscoped, so each request builds a new C2cSellListPresenter from the injected ApiService and
     * the inherited activity field.
     */
    @Provides
    protected IC2cSellListPresenter c2cSellListPresenter(ApiService apiService) {
        return new C2cSellListPresenter(apiService, activity);
    }
}
