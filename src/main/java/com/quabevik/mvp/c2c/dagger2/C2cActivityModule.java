package com.quabevik.mvp.c2c.dagger2;

import com.quabevik.base.BaseModule;
import com.quabevik.data.ApiService;
import com.quabevik.mvp.c2c.presenter.C2cPresenter;
import com.quabevik.mvp.c2c.presenter.IC2cPresenter;
import com.quabevik.mvp.c2c.view.C2cActivity;
import com.quabevik.mvp.c2c.view.IC2cView;

import dagger.Provides;

/**
 * Binds the C2C presenter for one C2cActivity instance (C2cModule does the same for C2cFragment).
 */
@dagger.Module
public class C2cActivityModule extends BaseModule<C2cActivity, IC2cView> {

    /**
     * Every presenter this module provides is bound to the view passed here.
     */
    public C2cActivityModule(C2cActivity mvpView) {
        super(mvpView);
    }

    /**
     * Each call builds a new C2cPresenter on the held activity; nothing here scopes or reuses it.
     */
    @Provides
    protected IC2cPresenter c2cPresenter(ApiService apiService) {
        return new C2cPresenter(apiService, activity);
    }

}
