/*
 * Provides the order-detail presenter for C2cOrderDetailActivity by pairing the ApiService that
 * Dagger passes in with BaseModule's inherited activity field.
 */
package com.quabevik.mvp.c2c.dagger2;

import com.quabevik.base.BaseModule;
import com.quabevik.data.ApiService;
import com.quabevik.mvp.c2c.presenter.C2cOrderDetailPresenter;
import com.quabevik.mvp.c2c.presenter.IC2cOrderDetailPresenter;
import com.quabevik.mvp.c2c.view.C2cOrderDetailActivity;
import com.quabevik.mvp.c2c.view.IC2cOrderDetailView;

import dagger.Provides;

@dagger.Module
public class C2cOrderDetailModule extends BaseModule<C2cOrderDetailActivity, IC2cOrderDetailView> {

    public C2cOrderDetailModule(C2cOrderDetailActivity mvpView) {
        super(mvpView);
    }

    @Provides
    protected IC2cOrderDetailPresenter c2cOrderDetailPresenter(ApiService apiService) {
        // C2cOrderDetailModule_C2cOrderDetailPresenterFactory calls this method directly, so its
        // name and signature must stay in step with that class.
        return new C2cOrderDetailPresenter(apiService, activity);
    }
}
