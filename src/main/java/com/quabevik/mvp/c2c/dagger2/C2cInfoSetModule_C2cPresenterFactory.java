/*
 * Factory that yields IC2cInfoSetPresenter values. It keeps a C2cInfoSetModule and an ApiService
 * Provider, and each get() fetches ApiService, calls c2cPresenter on the module and refuses a null
 * result.
 */
package com.quabevik.mvp.c2c.dagger2;

import com.quabevik.data.ApiService;
import com.quabevik.mvp.c2c.presenter.IC2cInfoSetPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class C2cInfoSetModule_C2cPresenterFactory implements Factory<IC2cInfoSetPresenter> {
    private final C2cInfoSetModule module;

    private final Provider<ApiService> apiServiceProvider;

    public C2cInfoSetModule_C2cPresenterFactory(
            C2cInfoSetModule module, Provider<ApiService> apiServiceProvider) {
        this.module = module;
        this.apiServiceProvider = apiServiceProvider;
    }

    @Override
    public IC2cInfoSetPresenter get() {
        return provideInstance(module, apiServiceProvider);
    }

    public static IC2cInfoSetPresenter provideInstance(
            C2cInfoSetModule module, Provider<ApiService> apiServiceProvider) {
        // Static, so a caller holding only the module and provider can build a presenter without a
        // factory instance.
        return proxyC2cPresenter(module, apiServiceProvider.get());
    }

    public static C2cInfoSetModule_C2cPresenterFactory create(
            C2cInfoSetModule module, Provider<ApiService> apiServiceProvider) {
        // Wraps the arguments unchanged. Creating the factory calls neither the provider nor the
        // module.
        return new C2cInfoSetModule_C2cPresenterFactory(module, apiServiceProvider);
    }

    public static IC2cInfoSetPresenter proxyC2cPresenter(
            C2cInfoSetModule instance, ApiService apiService) {
        // Throws NullPointerException with this message when the module returns null.
        return Preconditions.checkNotNull(
                instance.c2cPresenter(apiService),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
