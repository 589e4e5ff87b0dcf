/*
 * Supplies IC2cPaySetPresenter instances to Dagger from C2cPaySetModule. get calls
 * provideInstance, which fetches one ApiService from the provider and hands it to
 * proxyPaySetPresenter.
 */
package com.quabevik.mvp.c2c.dagger2;

import com.quabevik.data.ApiService;
import com.quabevik.mvp.c2c.presenter.IC2cPaySetPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class C2cPaySetModule_PaySetPresenterFactory implements Factory<IC2cPaySetPresenter> {
  private final C2cPaySetModule module;

  private final Provider<ApiService> apiServiceProvider;

  public C2cPaySetModule_PaySetPresenterFactory(
      C2cPaySetModule module, Provider<ApiService> apiServiceProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public IC2cPaySetPresenter get() {
    return provideInstance(module, apiServiceProvider);
  }

  public static IC2cPaySetPresenter provideInstance(
      C2cPaySetModule module, Provider<ApiService> apiServiceProvider) {
    // The provider is resolved here rather than in the constructor, so each get triggers its own
    // ApiService lookup.
    return proxyPaySetPresenter(module, apiServiceProvider.get());
  }

  public static C2cPaySetModule_PaySetPresenterFactory create(
      C2cPaySetModule module, Provider<ApiService> apiServiceProvider) {
    // Stores both arguments without checking them for null; a null provider only fails later,
    // inside provideInstance.
    return new C2cPaySetModule_PaySetPresenterFactory(module, apiServiceProvider);
  }

  public static IC2cPaySetPresenter proxyPaySetPresenter(
      C2cPaySetModule instance, ApiService apiService) {
    // A null from paySetPresenter raises a NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.paySetPresenter(apiService),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
