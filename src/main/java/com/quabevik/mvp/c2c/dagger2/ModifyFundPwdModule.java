/*
 * Dagger module that keeps the activity it is built with and provides an IModifyFundPwdPresenter
 * made from that activity and an ApiService. This module does not provide the ApiService, so
 * Dagger has to find it elsewhere in the component's graph.
 */
package com.quabevik.mvp.c2c.dagger2;

import com.quabevik.base.BaseModule;
import com.quabevik.data.ApiService;
import com.quabevik.mvp.c2c.presenter.IModifyFundPwdPresenter;
import com.quabevik.mvp.c2c.presenter.IModifyFundPwdVIew;
import com.quabevik.mvp.c2c.presenter.ModifyFundPwdPresenter;
import com.quabevik.mvp.c2c.view.ModifyFundPwdActivity;

import dagger.Module;
import dagger.Provides;

@Module
public class ModifyFundPwdModule extends BaseModule<ModifyFundPwdActivity, IModifyFundPwdVIew> {

    /**
     * BaseModule stores the activity, and the provider method below reads it as the inherited
     * field activity.
     */
    public ModifyFundPwdModule(ModifyFundPwdActivity view) {
        super(view);
    }

    /**
     * There is no scope annotation, so each request for the presenter builds a new
     * ModifyFundPwdPresenter.
     */
    @Provides
    protected IModifyFundPwdPresenter modifyFundPwdPresenter(ApiService apiService) {
        ModifyFundPwdPresenter modifyFundPwdPresenter = new ModifyFundPwdPresenter(apiService, activity);
        return modifyFundPwdPresenter;
    }
}
