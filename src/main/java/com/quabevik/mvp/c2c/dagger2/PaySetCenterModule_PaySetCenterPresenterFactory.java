/*
 * Dagger factory for IPaySetCenterPresenter. get goes through provideInstance, which pulls an
 * ApiService from its provider each time. proxyPaySetCenterPresenter then passes that ApiService
 * to the module's provider method and checks the result for null.
 */
package com.quabevik.mvp.c2c.dagger2;

import com.quabevik.data.ApiService;
import com.quabevik.mvp.c2c.presenter.IPaySetCenterPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PaySetCenterModule_PaySetCenterPresenterFactory
    implements Factory<IPaySetCenterPresenter> {
  private final PaySetCenterModule module;

  private final Provider<ApiService> apiServiceProvider;

  public PaySetCenterModule_PaySetCenterPresenterFactory(
      PaySetCenterModule module, Provider<ApiService> apiServiceProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public IPaySetCenterPresenter get() {
    // No caching happens here, so every get call yields a fresh presenter from the module.
    return provideInstance(module, apiServiceProvider);
  }

  public static IPaySetCenterPresenter provideInstance(
      PaySetCenterModule module, Provider<ApiService> apiServiceProvider) {
    return proxyPaySetCenterPresenter(module, apiServiceProvider.get());
  }

  public static PaySetCenterModule_PaySetCenterPresenterFactory create(
      PaySetCenterModule module, Provider<ApiService> apiServiceProvider) {
    return new PaySetCenterModule_PaySetCenterPresenterFactory(module, apiServiceProvider);
  }

  public static IPaySetCenterPresenter proxyPaySetCenterPresenter(
      PaySetCenterModule instance, ApiService apiService) {
    return Preconditions.checkNotNull(
        instance.paySetCenterPresenter(apiService),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
