/*
 * Binds IPhoneRegisterPresenter for a PhoneRegisterFragment by building a PhoneRegisterPresenter
 * from the injected ApiService and the inherited activity field.
 */
package com.quabevik.mvp.user.dagger2;

import com.quabevik.base.BaseModule;
import com.quabevik.data.ApiService;
import com.quabevik.mvp.user.presenter.IPhoneRegisterPresenter;
import com.quabevik.mvp.user.presenter.PhoneRegisterPresenter;
import com.quabevik.mvp.user.view.IPhoneRegisterView;
import com.quabevik.mvp.user.view.PhoneRegisterFragment;

import dagger.Provides;

@dagger.Module
public class PhoneRegisterModule extends BaseModule<PhoneRegisterFragment,IPhoneRegisterView> {

    /**
     * The only constructor takes the fragment, so the module cannot be created by the container
     * and must be handed to the component when it is built.
     */
    public PhoneRegisterModule(PhoneRegisterFragment fragment) {
        super(fragment);
    }

    @Provides
    protected IPhoneRegisterPresenter loginPresenter(ApiService apiService) {
        return new PhoneRegisterPresenter(apiService, activity);
    }
}
