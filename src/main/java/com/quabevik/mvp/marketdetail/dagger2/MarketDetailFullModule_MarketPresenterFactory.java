/*
 * Adapts the full module's presenter method to a factory. get() takes an API service from the
 * provider on each call and asks the module for a new presenter. The static proxyMarketPresenter
 * lets the full component call the module directly with a service it already holds.
 */
package com.quabevik.mvp.marketdetail.dagger2;

import com.quabevik.data.ApiService;
import com.quabevik.mvp.marketdetail.presenter.IMarketDetailFullPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MarketDetailFullModule_MarketPresenterFactory implements Factory<IMarketDetailFullPresenter> {
    private final MarketDetailFullModule module;
    private final Provider<ApiService> apiServiceProvider;

    public MarketDetailFullModule_MarketPresenterFactory(MarketDetailFullModule module, Provider<ApiService> apiServiceProvider) {
        this.module = module;
        this.apiServiceProvider = apiServiceProvider;
    }

    @Override
    public IMarketDetailFullPresenter get() {
        return provideInstance(module, apiServiceProvider);
    }

    public static IMarketDetailFullPresenter provideInstance(MarketDetailFullModule module, Provider<ApiService> apiServiceProvider) {
        // The provider is queried on every call, so each presenter gets whatever service the
        // provider returns at that moment.
        return proxyMarketPresenter(module, apiServiceProvider.get());
    }

    public static MarketDetailFullModule_MarketPresenterFactory create(MarketDetailFullModule module, Provider<ApiService> apiServiceProvider) {
        return new MarketDetailFullModule_MarketPresenterFactory(module, apiServiceProvider);
    }

    public static IMarketDetailFullPresenter proxyMarketPresenter(MarketDetailFullModule instance, ApiService apiService) {
        // If the module method returns null, this throws NullPointerException with this message
        // instead of passing null on.
        return Preconditions.checkNotNull(instance.marketPresenter(apiService), "Cannot return null from a non-@Nullable @Provides method");
    }
}
