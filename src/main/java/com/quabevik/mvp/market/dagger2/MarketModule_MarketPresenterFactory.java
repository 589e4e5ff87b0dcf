/*
 * Wraps MarketModule's presenter method as a Factory. get pulls an ApiService from its provider
 * each time and goes through proxyMarketPresenter, which DaggerMarketComponent also calls directly
 * with an ApiService it has already resolved.
 */
package com.quabevik.mvp.market.dagger2;

import com.quabevik.data.ApiService;
import com.quabevik.mvp.market.presenter.IMarketPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MarketModule_MarketPresenterFactory implements Factory<IMarketPresenter> {
  private final MarketModule module;

  private final Provider<ApiService> apiServiceProvider;

  public MarketModule_MarketPresenterFactory(
      MarketModule module, Provider<ApiService> apiServiceProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public IMarketPresenter get() {
    return provideInstance(module, apiServiceProvider);
  }

  public static IMarketPresenter provideInstance(
      MarketModule module, Provider<ApiService> apiServiceProvider) {
    return proxyMarketPresenter(module, apiServiceProvider.get());
  }

  public static MarketModule_MarketPresenterFactory create(
      MarketModule module, Provider<ApiService> apiServiceProvider) {
    return new MarketModule_MarketPresenterFactory(module, apiServiceProvider);
  }

  /**
   * Shared path for both callers. If the module returns null, checkNotNull fails with the quoted
   * message instead of letting a null presenter reach the fragment.
   */
  public static IMarketPresenter proxyMarketPresenter(
      MarketModule instance, ApiService apiService) {
    return Preconditions.checkNotNull(
        instance.marketPresenter(apiService),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
