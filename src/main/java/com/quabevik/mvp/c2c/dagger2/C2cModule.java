/*
 * Provides IC2cPresenter for C2cFragment by building a C2cPresenter from the injected ApiService
 * and BaseModule's inherited activity field.
 */
package com.quabevik.mvp.c2c.dagger2;

import com.quabevik.base.BaseModule;
import com.quabevik.data.ApiService;
import com.quabevik.mvp.c2c.presenter.C2cPresenter;
import com.quabevik.mvp.c2c.presenter.IC2cPresenter;
import com.quabevik.mvp.c2c.view.C2cFragment;
import com.quabevik.mvp.c2c.view.IC2cView;

import dagger.Provides;

@dagger.Module
public class C2cModule extends BaseModule<C2cFragment, IC2cView> {

    public C2cModule(C2cFragment mvpView) {
        super(mvpView);
    }

    @Provides
    protected IC2cPresenter c2cPresenter(ApiService apiService) {
        // Not scoped, so each request yields a separate C2cPresenter. A null return is not
        // allowed.
        return new C2cPresenter(apiService, activity);
    }

}
