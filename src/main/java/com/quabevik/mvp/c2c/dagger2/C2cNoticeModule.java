/*
 * Provides the notice presenter for C2cNoticeActivity from an injected ApiService and BaseModule's
 * inherited activity field.
 */
package com.quabevik.mvp.c2c.dagger2;

import com.quabevik.base.BaseModule;
import com.quabevik.data.ApiService;
import com.quabevik.mvp.c2c.presenter.C2cNoticePresenter;
import com.quabevik.mvp.c2c.presenter.IC2cNoticePresenter;
import com.quabevik.mvp.c2c.view.C2cNoticeActivity;
import com.quabevik.mvp.c2c.view.IC2cNoticeView;

import dagger.Provides;

@dagger.Module
public class C2cNoticeModule extends BaseModule<C2cNoticeActivity, IC2cNoticeView> {

    /**
     * Requires the activity at construction, so Dagger cannot create this module unaided.
     */
    public C2cNoticeModule(C2cNoticeActivity mvpView) {
        super(mvpView);
    }

    @Provides
    protected IC2cNoticePresenter c2cNoticePresenter(ApiService apiService) {
        // Each call creates a new C2cNoticePresenter.
        return new C2cNoticePresenter(apiService, activity);
    }
}
