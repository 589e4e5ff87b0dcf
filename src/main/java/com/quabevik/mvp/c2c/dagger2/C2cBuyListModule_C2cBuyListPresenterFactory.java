/*
 * Factory for IC2cBuyListPresenter that holds a C2cBuyListModule and an ApiService Provider. get()
 * and the static provideInstance share one path: fetch ApiService, call c2cBuyListPresenter on the
 * module, and fail if it returns null.
 */
package com.quabevik.mvp.c2c.dagger2;

import com.quabevik.data.ApiService;
import com.quabevik.mvp.c2c.presenter.IC2cBuyListPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class C2cBuyListModule_C2cBuyListPresenterFactory implements Factory<IC2cBuyListPresenter> {
    /**
     * Module built around the fragment. Every presenter this factory makes comes from it.
     */
    private final C2cBuyListModule module;

    private final Provider<ApiService> apiServiceProvider;

    public C2cBuyListModule_C2cBuyListPresenterFactory(
            C2cBuyListModule module, Provider<ApiService> apiServiceProvider) {
        this.module = module;
        this.apiServiceProvider = apiServiceProvider;
    }

    @Override
    public IC2cBuyListPresenter get() {
        return provideInstance(module, apiServiceProvider);
    }

    public static IC2cBuyListPresenter provideInstance(
            C2cBuyListModule module, Provider<ApiService> apiServiceProvider) {
        // The provider is queried on every call, so each run of get() does a new ApiService
        // lookup.
        return proxyC2cBuyListPresenter(module, apiServiceProvider.get());
    }

    public static C2cBuyListModule_C2cBuyListPresenterFactory create(
            C2cBuyListModule module, Provider<ApiService> apiServiceProvider) {
        return new C2cBuyListModule_C2cBuyListPresenterFactory(module, apiServiceProvider);
    }

    public static IC2cBuyListPresenter proxyC2cBuyListPresenter(
            C2cBuyListModule instance, ApiService apiService) {
        // checkNotNull throws NullPointerException with the message below if the module returns
        // null.
        return Preconditions.checkNotNull(
                instance.c2cBuyListPresenter(apiService),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
