/*
 * Factory producing IC2cBuyPresenter from a C2cBuyModule and an ApiService Provider. Every route,
 * instance or static, ends in proxyC2cBuyListPresenter, which calls the module and rejects null.
 */
package com.quabevik.mvp.c2c.dagger2;

import com.quabevik.data.ApiService;
import com.quabevik.mvp.c2c.presenter.IC2cBuyPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class C2cBuyModule_C2cBuyListPresenterFactory implements Factory<IC2cBuyPresenter> {
    private final C2cBuyModule module;

    private final Provider<ApiService> apiServiceProvider;

    public C2cBuyModule_C2cBuyListPresenterFactory(
            C2cBuyModule module, Provider<ApiService> apiServiceProvider) {
        this.module = module;
        this.apiServiceProvider = apiServiceProvider;
    }

    @Override
    public IC2cBuyPresenter get() {
        // Instance path that Dagger calls. It delegates with the stored module and provider.
        return provideInstance(module, apiServiceProvider);
    }

    public static IC2cBuyPresenter provideInstance(
            C2cBuyModule module, Provider<ApiService> apiServiceProvider) {
        // Resolves ApiService, then builds. Nothing is cached, so repeated calls give separate
        // presenters.
        return proxyC2cBuyListPresenter(module, apiServiceProvider.get());
    }

    public static C2cBuyModule_C2cBuyListPresenterFactory create(
            C2cBuyModule module, Provider<ApiService> apiServiceProvider) {
        // Nothing is validated here. A null module or provider only fails later, inside get().
        return new C2cBuyModule_C2cBuyListPresenterFactory(module, apiServiceProvider);
    }

    public static IC2cBuyPresenter proxyC2cBuyListPresenter(
            C2cBuyModule instance, ApiService apiService) {
        return Preconditions.checkNotNull(
                instance.c2cBuyListPresenter(apiService),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
