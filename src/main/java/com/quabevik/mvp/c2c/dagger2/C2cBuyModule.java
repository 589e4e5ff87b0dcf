/*
 * Supplies IC2cBuyPresenter for C2cBuyActivity. The provider method, named c2cBuyListPresenter,
 * builds a C2cBuyPresenter from ApiService and the inherited activity field.
 */
package com.quabevik.mvp.c2c.dagger2;

import com.quabevik.base.BaseModule;
import com.quabevik.data.ApiService;
import com.quabevik.mvp.c2c.presenter.C2cBuyPresenter;
import com.quabevik.mvp.c2c.presenter.IC2cBuyPresenter;
import com.quabevik.mvp.c2c.view.C2cBuyActivity;
import com.quabevik.mvp.c2c.view.IC2cBuyView;

import dagger.Provides;

@dagger.Module
public class C2cBuyModule extends BaseModule<C2cBuyActivity, IC2cBuyView> {

    public C2cBuyModule(C2cBuyActivity mvpView) {
        super(mvpView);
    }

    @Provides
    protected IC2cBuyPresenter c2cBuyListPresenter(ApiService apiService) {
        // C2cBuyModule_C2cBuyListPresenterFactory calls this method by name, so renaming it means
        // changing that class too.
        return new C2cBuyPresenter(apiService, activity);
    }
}
