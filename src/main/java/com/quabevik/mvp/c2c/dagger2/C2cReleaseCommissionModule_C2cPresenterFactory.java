/*
 * Supplies IC2cReleaseCommissionPresenter instances to Dagger from C2cReleaseCommissionModule. The
 * instance method get and the static provideInstance share one path. That path resolves the
 * ApiService provider, then calls proxyC2cPresenter, which invokes the module's c2cPresenter.
 */
package com.quabevik.mvp.c2c.dagger2;

import com.quabevik.data.ApiService;
import com.quabevik.mvp.c2c.presenter.IC2cReleaseCommissionPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class C2cReleaseCommissionModule_C2cPresenterFactory implements Factory<IC2cReleaseCommissionPresenter> {
  private final C2cReleaseCommissionModule module;

  private final Provider<ApiService> apiServiceProvider;

  public C2cReleaseCommissionModule_C2cPresenterFactory(
      C2cReleaseCommissionModule module, Provider<ApiService> apiServiceProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public IC2cReleaseCommissionPresenter get() {
    return provideInstance(module, apiServiceProvider);
  }

  public static IC2cReleaseCommissionPresenter provideInstance(
      C2cReleaseCommissionModule module, Provider<ApiService> apiServiceProvider) {
    // The provider is resolved here on each call and never cached in a field, so repeated get
    // calls each perform a lookup.
    return proxyC2cPresenter(module, apiServiceProvider.get());
  }

  public static C2cReleaseCommissionModule_C2cPresenterFactory create(
      C2cReleaseCommissionModule module, Provider<ApiService> apiServiceProvider) {
    return new C2cReleaseCommissionModule_C2cPresenterFactory(module, apiServiceProvider);
  }

  public static IC2cReleaseCommissionPresenter proxyC2cPresenter(
      C2cReleaseCommissionModule instance, ApiService apiService) {
    // Preconditions.checkNotNull turns a null presenter into a NullPointerException with this
    // message, so callers never receive null.
    return Preconditions.checkNotNull(
        instance.c2cPresenter(apiService),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
