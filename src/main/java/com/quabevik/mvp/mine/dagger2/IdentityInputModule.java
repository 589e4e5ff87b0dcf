/*
 * Provides the identity-input presenter. The constructor passes the IdentityInputActivity to
 * BaseModule, which is parameterised with that activity type and IIdentityInputView.
 */
package com.quabevik.mvp.mine.dagger2;

import com.quabevik.base.BaseModule;
import com.quabevik.data.ApiService;
import com.quabevik.mvp.mine.presenter.IIdentityInputPresenter;
import com.quabevik.mvp.mine.presenter.IdentityInputPresenter;
import com.quabevik.mvp.mine.view.IIdentityInputView;
import com.quabevik.mvp.mine.view.IdentityInputActivity;

import dagger.Provides;

@dagger.Module
public class IdentityInputModule extends BaseModule<IdentityInputActivity, IIdentityInputView> {
    public IdentityInputModule(IdentityInputActivity activity) {
        super(activity);
    }
    /**
     * Each call creates a new IdentityInputPresenter from the ApiService argument and the activity
     * field inherited from BaseModule.
     */
    @Provides
    protected IIdentityInputPresenter identityInputPresenter(ApiService apiService){
        return new IdentityInputPresenter(apiService,activity);
    }
}
