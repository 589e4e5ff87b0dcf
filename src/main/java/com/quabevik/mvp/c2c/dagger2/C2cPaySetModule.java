/*
 * Dagger module holding one PaySetActivity, which is handed to BaseModule, and supplying its
 * IC2cPaySetPresenter.
 */
package com.quabevik.mvp.c2c.dagger2;

import com.quabevik.base.BaseModule;
import com.quabevik.data.ApiService;
import com.quabevik.mvp.c2c.presenter.C2cPaySetPresenter;
import com.quabevik.mvp.c2c.presenter.IC2cPaySetPresenter;
import com.quabevik.mvp.c2c.view.IC2cPaySetView;
import com.quabevik.mvp.c2c.view.PaySetActivity;

import dagger.Provides;

@dagger.Module
public class C2cPaySetModule extends BaseModule<PaySetActivity, IC2cPaySetView> {

    public C2cPaySetModule(PaySetActivity view) {
        super(view);
    }

    /**
     * Unscoped, so every request builds a new C2cPaySetPresenter from the graph's ApiService and
     * the inherited activity field.
     */
    @Provides
    protected IC2cPaySetPresenter paySetPresenter(ApiService apiService) {
        return new C2cPaySetPresenter(apiService, activity);
    }
}
