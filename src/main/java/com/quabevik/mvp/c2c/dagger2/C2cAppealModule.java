/*
 * Supplies the appeal presenter for C2cAppealActivity by pairing the ApiService that Dagger passes
 * in with BaseModule's inherited activity field.
 */
package com.quabevik.mvp.c2c.dagger2;

import com.quabevik.base.BaseModule;
import com.quabevik.data.ApiService;
import com.quabevik.mvp.c2c.presenter.C2cAppealPresenter;
import com.quabevik.mvp.c2c.presenter.IC2cAppealPresenter;
import com.quabevik.mvp.c2c.view.C2cAppealActivity;
import com.quabevik.mvp.c2c.view.IC2cAppealView;

import dagger.Provides;

@dagger.Module
public class C2cAppealModule extends BaseModule<C2cAppealActivity, IC2cAppealView> {

    /**
     * The constructor takes the view, so Dagger cannot create this module unaided and callers must
     * pass in an instance.
     */
    public C2cAppealModule(C2cAppealActivity mvpView) {
        super(mvpView);
    }

    @Provides
    protected IC2cAppealPresenter c2cAppealPresenter(ApiService apiService) {
        // Each call returns a fresh presenter. It must not return null, because the factory
        // rejects null.
        return new C2cAppealPresenter(apiService, activity);
    }
}
