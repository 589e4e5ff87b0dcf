/*
 * Dagger module holding one C2cTransferActivity, which is handed to BaseModule, and supplying
 * IC2cTransferPresenter; its view type parameter is IC2cTranferView.
 */
package com.quabevik.mvp.c2c.dagger2;

import com.quabevik.base.BaseModule;
import com.quabevik.data.ApiService;
import com.quabevik.mvp.c2c.presenter.C2cTransferPresenter;
import com.quabevik.mvp.c2c.presenter.IC2cTransferPresenter;
import com.quabevik.mvp.c2c.view.C2cTransferActivity;
import com.quabevik.mvp.c2c.view.IC2cTranferView;

import dagger.Provides;

@dagger.Module
public class C2cTransferModule extends BaseModule<C2cTransferActivity, IC2cTranferView> {

    public C2cTransferModule(C2cTransferActivity view) {
        super(view);
    }

    /**
     * Unscoped, so every request constructs a new C2cTransferPresenter from the injected
     * ApiService and the inherited activity field.
     */
    @Provides
    protected IC2cTransferPresenter c2cTransferPresenter(ApiService apiService) {
        return new C2cTransferPresenter(apiService, activity);
    }
}
