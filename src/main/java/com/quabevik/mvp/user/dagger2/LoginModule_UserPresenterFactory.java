/*
 * Supplies an ILoginPresenter by asking LoginModule.userPresenter for one, using an ApiService
 * taken from the provider at the moment of each request. The instance get and the static helpers
 * share one path: get calls provideInstance, which resolves the ApiService and passes it to
 * proxyUserPresenter, which rejects a null result.
 */
package com.quabevik.mvp.user.dagger2;

import com.quabevik.data.ApiService;
import com.quabevik.mvp.user.presenter.ILoginPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoginModule_UserPresenterFactory implements Factory<ILoginPresenter> {
    private final LoginModule module;

    private final Provider<ApiService> apiServiceProvider;

    public LoginModule_UserPresenterFactory(
            LoginModule module,
            Provider<ApiService> apiServiceProvider) {
        this.module = module;
        this.apiServiceProvider = apiServiceProvider;
    }

    @Override
    public ILoginPresenter get() {
        return provideInstance(module, apiServiceProvider);
    }

    public static ILoginPresenter provideInstance(
            LoginModule module,
            Provider<ApiService> apiServiceProvider) {
        // The provider is queried again on every call, so the factory itself holds no ApiService.
        return proxyUserPresenter(module, apiServiceProvider.get());
    }

    public static LoginModule_UserPresenterFactory create(
            LoginModule module,
            Provider<ApiService> apiServiceProvider) {
        return new LoginModule_UserPresenterFactory(module, apiServiceProvider);
    }

    public static ILoginPresenter proxyUserPresenter(
            LoginModule instance,
            ApiService apiService) {
        // checkNotNull throws a NullPointerException with this message if userPresenter returns
        // null, so callers never receive null.
        return Preconditions.checkNotNull(instance.userPresenter(apiService), "Cannot return null from a non-@Nullable @Provides method");
    }
}
