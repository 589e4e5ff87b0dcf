/*
 * Provides the account-activation presenter to Dagger, built from the ActivateActivity this module
 * is given and the ApiService supplied from outside the module.
 */
package com.quabevik.mvp.user.dagger2;

import com.quabevik.base.BaseModule;
import com.quabevik.data.ApiService;
import com.quabevik.mvp.user.presenter.ActivatePresenter;
import com.quabevik.mvp.user.presenter.IActivatePresenter;
import com.quabevik.mvp.user.view.ActivateActivity;
import com.quabevik.mvp.user.view.IActivateView;

import dagger.Provides;

/**
 * 激活账号
 */
@dagger.Module
public class ActivateModule extends BaseModule<ActivateActivity, IActivateView> {

    public ActivateModule(ActivateActivity view) {
        super(view);
    }

    @Provides
    protected IActivatePresenter acruvarePresenter(ApiService apiService) {
        // activity is inherited from BaseModule, which received the view in the constructor;
        // nothing is cached, so each call yields a new presenter.
        return new ActivatePresenter(apiService, activity);
    }
}
