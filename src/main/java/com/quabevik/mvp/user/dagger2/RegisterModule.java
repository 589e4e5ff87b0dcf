/*
 * Binds IRegisterPresenter by building a RegisterPresenter from the injected ApiService and the
 * activity field inherited from BaseModule.
 */
package com.quabevik.mvp.user.dagger2;

import com.quabevik.base.BaseModule;
import com.quabevik.data.ApiService;
import com.quabevik.mvp.user.presenter.IRegisterPresenter;
import com.quabevik.mvp.user.presenter.RegisterPresenter;
import com.quabevik.mvp.user.view.IRegisterView;
import com.quabevik.mvp.user.view.RegisterActivity;

import dagger.Provides;

@dagger.Module
public class RegisterModule extends BaseModule<RegisterActivity,IRegisterView> {

    /**
     * With no no-argument constructor, the module has to be passed in explicitly when the
     * component is built.
     */
    public RegisterModule(RegisterActivity view) {
        super(view);
    }

    @Provides
    protected IRegisterPresenter registerPresenter(ApiService apiService) {
        return new RegisterPresenter(apiService, activity);
    }
}
