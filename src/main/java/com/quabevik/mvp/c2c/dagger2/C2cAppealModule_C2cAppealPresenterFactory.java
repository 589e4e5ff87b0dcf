/*
 * Dagger Factory that turns a C2cAppealModule and an ApiService Provider into appeal presenters.
 * get() forwards to provideInstance, which resolves ApiService and calls the module's
 * c2cAppealPresenter through proxyC2cAppealPresenter, where a null result is rejected.
 */
package com.quabevik.mvp.c2c.dagger2;

import com.quabevik.data.ApiService;
import com.quabevik.mvp.c2c.presenter.IC2cAppealPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class C2cAppealModule_C2cAppealPresenterFactory implements Factory<IC2cAppealPresenter> {
    private final C2cAppealModule module;

    private final Provider<ApiService> apiServiceProvider;

    public C2cAppealModule_C2cAppealPresenterFactory(
            C2cAppealModule module, Provider<ApiService> apiServiceProvider) {
        this.module = module;
        this.apiServiceProvider = apiServiceProvider;
    }

    @Override
    public IC2cAppealPresenter get() {
        return provideInstance(module, apiServiceProvider);
    }

    public static IC2cAppealPresenter provideInstance(
            C2cAppealModule module, Provider<ApiService> apiServiceProvider) {
        // Asks the provider for ApiService on every call, so this class caches nothing.
        return proxyC2cAppealPresenter(module, apiServiceProvider.get());
    }

    public static C2cAppealModule_C2cAppealPresenterFactory create(
            C2cAppealModule module, Provider<ApiService> apiServiceProvider) {
        // Static entry point. The module and provider are stored as given and are not checked for
        // null here.
        return new C2cAppealModule_C2cAppealPresenterFactory(module, apiServiceProvider);
    }

    public static IC2cAppealPresenter proxyC2cAppealPresenter(
            C2cAppealModule instance, ApiService apiService) {
        // If the module returns null, checkNotNull throws NullPointerException with this message
        // instead.
        return Preconditions.checkNotNull(
                instance.c2cAppealPresenter(apiService),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
