/*
 * Dagger factory for the trade presenter. get and provideInstance fetch an ApiService from the
 * provider and delegate to proxyTradPresenter, which calls the module's provider method.
 */
package com.quabevik.mvp.trad.dagger2;

import com.quabevik.data.ApiService;
import com.quabevik.mvp.trad.presenter.ITradPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TradModule_TradPresenterFactory implements Factory<ITradPresenter> {
  private final TradModule module;

  private final Provider<ApiService> apiServiceProvider;

  public TradModule_TradPresenterFactory(
      TradModule module, Provider<ApiService> apiServiceProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public ITradPresenter get() {
    return provideInstance(module, apiServiceProvider);
  }

  public static ITradPresenter provideInstance(
      TradModule module, Provider<ApiService> apiServiceProvider) {
    // The provider is queried on each call, so every get() performs its own ApiService lookup and
    // yields a new presenter.
    return proxyTradPresenter(module, apiServiceProvider.get());
  }

  public static TradModule_TradPresenterFactory create(
      TradModule module, Provider<ApiService> apiServiceProvider) {
    return new TradModule_TradPresenterFactory(module, apiServiceProvider);
  }

  public static ITradPresenter proxyTradPresenter(TradModule instance, ApiService apiService) {
    // A null return from the module's method is rejected with a NullPointerException carrying this
    // message rather than being passed on.
    return Preconditions.checkNotNull(
        instance.tradPresenter(apiService),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
