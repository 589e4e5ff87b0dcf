/*
 * Adapts the module's presenter method to a factory. get() pulls an API service from the provider
 * on each call and asks the module for a new presenter. The component in this package skips the
 * factory and calls proxyMarketPresenter directly with its own service.
 */
package com.quabevik.mvp.marketdetail.dagger2;

import com.quabevik.data.ApiService;
import com.quabevik.mvp.marketdetail.presenter.IMarketDetailPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MarketDetailModule_MarketPresenterFactory implements Factory<IMarketDetailPresenter> {
    private final MarketDetailModule module;
    private final Provider<ApiService> apiServiceProvider;

    public MarketDetailModule_MarketPresenterFactory(MarketDetailModule module, Provider<ApiService> apiServiceProvider) {
        this.module = module;
        this.apiServiceProvider = apiServiceProvider;
    }

    @Override
    public IMarketDetailPresenter get() {
        return provideInstance(module, apiServiceProvider);
    }

    public static IMarketDetailPresenter provideInstance(MarketDetailModule module, Provider<ApiService> apiServiceProvider) {
        // The provider is asked again on every call rather than once at construction.
        return proxyMarketPresenter(module, apiServiceProvider.get());
    }

    public static MarketDetailModule_MarketPresenterFactory create(MarketDetailModule module, Provider<ApiService> apiServiceProvider) {
        return new MarketDetailModule_MarketPresenterFactory(module, apiServiceProvider);
    }

    public static IMarketDetailPresenter proxyMarketPresenter(MarketDetailModule instance, ApiService apiService) {
        // A null from the module method becomes a NullPointerException with this message rather
        // than reaching the caller.
        return Preconditions.checkNotNull(instance.marketPresenter(apiService), "Cannot return null from a non-@Nullable @Provides method");
    }
}
