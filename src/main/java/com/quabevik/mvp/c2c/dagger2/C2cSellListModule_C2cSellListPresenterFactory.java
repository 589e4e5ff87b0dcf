/*
 * Supplies IC2cSellListPresenter instances to Dagger from C2cSellListModule. get forwards to the
 * static provideInstance, which pulls one ApiService from the provider. It passes that service to
 * proxyC2cSellListPresenter, where the module method is invoked and its result checked.
 */
package com.quabevik.mvp.c2c.dagger2;

import com.quabevik.data.ApiService;
import com.quabevik.mvp.c2c.presenter.IC2cSellListPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class C2cSellListModule_C2cSellListPresenterFactory implements Factory<IC2cSellListPresenter> {
  private final C2cSellListModule module;

  private final Provider<ApiService> apiServiceProvider;

  public C2cSellListModule_C2cSellListPresenterFactory(
      C2cSellListModule module, Provider<ApiService> apiServiceProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public IC2cSellListPresenter get() {
    return provideInstance(module, apiServiceProvider);
  }

  public static IC2cSellListPresenter provideInstance(
      C2cSellListModule module, Provider<ApiService> apiServiceProvider) {
    // Calling get on the provider here means each presenter request performs its own ApiService
    // lookup.
    return proxyC2cSellListPresenter(module, apiServiceProvider.get());
  }

  public static C2cSellListModule_C2cSellListPresenterFactory create(
      C2cSellListModule module, Provider<ApiService> apiServiceProvider) {
    // Stores both arguments as given, with no null checks; a null provider only fails once
    // provideInstance runs.
    return new C2cSellListModule_C2cSellListPresenterFactory(module, apiServiceProvider);
  }

  public static IC2cSellListPresenter proxyC2cSellListPresenter(
      C2cSellListModule instance, ApiService apiService) {
    // A null return from c2cSellListPresenter throws a NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.c2cSellListPresenter(apiService),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
