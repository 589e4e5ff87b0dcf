/*
 * Produces an IPhoneRegisterPresenter for the component by calling
 * PhoneRegisterModule.loginPresenter with an ApiService taken from the provider. get delegates to
 * the static provideInstance, which resolves the ApiService and passes it to proxyLoginPresenter;
 * create is the static way to build the factory itself.
 */
package com.quabevik.mvp.user.dagger2;

import com.quabevik.data.ApiService;
import com.quabevik.mvp.user.presenter.IPhoneRegisterPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PhoneRegisterModule_LoginPresenterFactory implements Factory<IPhoneRegisterPresenter> {
    private final PhoneRegisterModule module;

    private final Provider<ApiService> apiServiceProvider;

    public PhoneRegisterModule_LoginPresenterFactory(
            PhoneRegisterModule module,
            Provider<ApiService> apiServiceProvider) {
        this.module = module;
        this.apiServiceProvider = apiServiceProvider;
    }

    @Override
    public IPhoneRegisterPresenter get() {
        return provideInstance(module, apiServiceProvider);
    }

    public static IPhoneRegisterPresenter provideInstance(
            PhoneRegisterModule module,
            Provider<ApiService> apiServiceProvider) {
        // The module builds a fresh PhoneRegisterPresenter with new on every call, so each get
        // yields a separate presenter.
        return proxyLoginPresenter(module, apiServiceProvider.get());
    }

    public static PhoneRegisterModule_LoginPresenterFactory create(
            PhoneRegisterModule module,
            Provider<ApiService> apiServiceProvider) {
        return new PhoneRegisterModule_LoginPresenterFactory(module, apiServiceProvider);
    }

    public static IPhoneRegisterPresenter proxyLoginPresenter(
            PhoneRegisterModule instance,
            ApiService apiService) {
        // A null from loginPresenter makes checkNotNull throw with this message instead of
        // returning it.
        return Preconditions.checkNotNull(instance.loginPresenter(apiService), "Cannot return null from a non-@Nullable @Provides method");
    }
}
