/*
 * Dagger module holding one C2cReleaseCommissionActivity, which is handed to BaseModule, and
 * supplying its IC2cReleaseCommissionPresenter.
 */
package com.quabevik.mvp.c2c.dagger2;

import com.quabevik.base.BaseModule;
import com.quabevik.data.ApiService;
import com.quabevik.mvp.c2c.presenter.C2cReleaseCommissionPresenter;
import com.quabevik.mvp.c2c.presenter.IC2cReleaseCommissionPresenter;
import com.quabevik.mvp.c2c.view.C2cReleaseCommissionActivity;
import com.quabevik.mvp.c2c.view.IC2cReleaseCommissionView;

import dagger.Provides;

@dagger.Module
public class C2cReleaseCommissionModule extends BaseModule<C2cReleaseCommissionActivity,
        IC2cReleaseCommissionView> {

    public C2cReleaseCommissionModule(C2cReleaseCommissionActivity view) {
        super(view);
    }

    /**
     * No scope annotation, so each request creates a fresh C2cReleaseCommissionPresenter from the
     * injected ApiService and the inherited activity field; the matching factory calls this method
     * by the name c2cPresenter.
     */
    @Provides
    protected IC2cReleaseCommissionPresenter c2cPresenter(ApiService apiService) {
        return new C2cReleaseCommissionPresenter(apiService, activity);
    }
}
