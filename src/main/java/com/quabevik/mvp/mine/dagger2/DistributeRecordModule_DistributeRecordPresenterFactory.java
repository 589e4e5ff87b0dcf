/*
 * Adapts DistributeRecordModule's provider method to a Dagger Factory. get() pulls an ApiService
 * from its Provider and passes it, with the stored module, to the static proxy. The proxy calls
 * distributeRecordPresenter and rejects a null result. The static methods let a caller that
 * already holds an ApiService skip creating a factory object.
 */
package com.quabevik.mvp.mine.dagger2;

import com.quabevik.data.ApiService;
import com.quabevik.mvp.mine.presenter.IDistributeRecordPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DistributeRecordModule_DistributeRecordPresenterFactory implements Factory<IDistributeRecordPresenter> {
  private final DistributeRecordModule module;

  /**
   * Queried on each get(), not at construction, so the ApiService is resolved per request.
   */
  private final Provider<ApiService> apiServiceProvider;

  public DistributeRecordModule_DistributeRecordPresenterFactory(
      DistributeRecordModule module, Provider<ApiService> apiServiceProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public IDistributeRecordPresenter get() {
    return provideInstance(module, apiServiceProvider);
  }

  public static IDistributeRecordPresenter provideInstance(
      DistributeRecordModule module, Provider<ApiService> apiServiceProvider) {
    return proxyDistributeRecordPresenter(module, apiServiceProvider.get());
  }

  public static DistributeRecordModule_DistributeRecordPresenterFactory create(
      DistributeRecordModule module, Provider<ApiService> apiServiceProvider) {
    return new DistributeRecordModule_DistributeRecordPresenterFactory(module, apiServiceProvider);
  }

  public static IDistributeRecordPresenter proxyDistributeRecordPresenter(
      DistributeRecordModule instance, ApiService apiService) {
    // The module builds a new presenter per call, so each get() returns a distinct instance; a
    // null return becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.distributeRecordPresenter(apiService),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
