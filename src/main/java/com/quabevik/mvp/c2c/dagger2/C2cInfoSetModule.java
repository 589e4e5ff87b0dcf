/*
 * Provides the info-set presenter for C2CInfoSetViewActivity by combining the ApiService that
 * Dagger supplies with BaseModule's inherited activity field.
 */
package com.quabevik.mvp.c2c.dagger2;

import com.quabevik.base.BaseModule;
import com.quabevik.data.ApiService;
import com.quabevik.mvp.c2c.presenter.C2cInfoSetPresenter;
import com.quabevik.mvp.c2c.presenter.IC2cInfoSetPresenter;
import com.quabevik.mvp.c2c.view.C2CInfoSetViewActivity;
import com.quabevik.mvp.c2c.view.IC2cInfoSetView;

import dagger.Provides;

@dagger.Module
public class C2cInfoSetModule extends BaseModule<C2CInfoSetViewActivity, IC2cInfoSetView> {

    public C2cInfoSetModule(C2CInfoSetViewActivity mvpView) {
        super(mvpView);
    }

    @Provides
    protected IC2cInfoSetPresenter c2cPresenter(ApiService apiService) {
        // Named c2cPresenter like the method in C2cModule, but it returns a C2cInfoSetPresenter.
        // C2cInfoSetModule_C2cPresenterFactory calls it by this name.
        return new C2cInfoSetPresenter(apiService, activity);
    }
}
