/*
 * Dagger module that keeps its activity and provides an IPaySetCenterPresenter built from that
 * activity and an ApiService. This module does not provide the ApiService, so Dagger has to find
 * it elsewhere in the component's graph.
 */
package com.quabevik.mvp.c2c.dagger2;

import com.quabevik.base.BaseModule;
import com.quabevik.data.ApiService;
import com.quabevik.mvp.c2c.presenter.IPaySetCenterPresenter;
import com.quabevik.mvp.c2c.presenter.PaySetCenterPresenter;
import com.quabevik.mvp.c2c.view.IPaySetCenterView;
import com.quabevik.mvp.c2c.view.PaySetCenterActivity;

import dagger.Module;
import dagger.Provides;

@Module
public class PaySetCenterModule extends BaseModule<PaySetCenterActivity,IPaySetCenterView> {

    /**
     * BaseModule stores the view, and the provider method below reads it back as the inherited
     * field activity.
     */
    public PaySetCenterModule(PaySetCenterActivity view) {
        super(view);
    }

    /**
     * The method is unscoped, so each request makes a new PaySetCenterPresenter.
     */
    @Provides
    protected IPaySetCenterPresenter paySetCenterPresenter(ApiService apiService){
        IPaySetCenterPresenter presenter = new PaySetCenterPresenter(apiService,activity);
        return presenter;
    }
}
