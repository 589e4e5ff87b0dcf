/*
 * Binds ISetPwdPresenter to a new SetPwdPresenter made from the injected ApiService and the
 * activity field inherited from BaseModule.
 */
package com.quabevik.mvp.user.dagger2;

import com.quabevik.base.BaseModule;
import com.quabevik.data.ApiService;
import com.quabevik.mvp.user.presenter.ISetPwdPresenter;
import com.quabevik.mvp.user.presenter.SetPwdPresenter;
import com.quabevik.mvp.user.view.ISetPwdView;
import com.quabevik.mvp.user.view.SetPwdActivity;

import dagger.Provides;

@dagger.Module
public class SetPwdModule extends BaseModule<SetPwdActivity,ISetPwdView> {

    /**
     * The activity passed here has to be supplied when the module is constructed, since the module
     * has no no-argument constructor.
     */
    public SetPwdModule(SetPwdActivity view) {
        super(view);
    }

    @Provides
    protected ISetPwdPresenter setPwdPresenter(ApiService apiService) {
        return new SetPwdPresenter(apiService, activity);
    }
}
