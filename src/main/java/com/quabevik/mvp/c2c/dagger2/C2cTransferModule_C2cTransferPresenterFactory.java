/*
 * Supplies IC2cTransferPresenter instances to Dagger from C2cTransferModule. get forwards to the
 * static provideInstance, which obtains an ApiService from the provider. It passes that service to
 * proxyC2cTransferPresenter, where the module's c2cTransferPresenter is called and a null result
 * is rejected.
 */
package com.quabevik.mvp.c2c.dagger2;

import com.quabevik.data.ApiService;
import com.quabevik.mvp.c2c.presenter.IC2cTransferPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class C2cTransferModule_C2cTransferPresenterFactory implements Factory<IC2cTransferPresenter> {
  private final C2cTransferModule module;

  private final Provider<ApiService> apiServiceProvider;

  public C2cTransferModule_C2cTransferPresenterFactory(
      C2cTransferModule module, Provider<ApiService> apiServiceProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public IC2cTransferPresenter get() {
    return provideInstance(module, apiServiceProvider);
  }

  public static IC2cTransferPresenter provideInstance(
      C2cTransferModule module, Provider<ApiService> apiServiceProvider) {
    // The provider is resolved on each call, so every get performs its own ApiService lookup.
    return proxyC2cTransferPresenter(module, apiServiceProvider.get());
  }

  public static C2cTransferModule_C2cTransferPresenterFactory create(
      C2cTransferModule module, Provider<ApiService> apiServiceProvider) {
    // Wraps the arguments without null checks; a null provider surfaces only when provideInstance
    // runs.
    return new C2cTransferModule_C2cTransferPresenterFactory(module, apiServiceProvider);
  }

  public static IC2cTransferPresenter proxyC2cTransferPresenter(
      C2cTransferModule instance, ApiService apiService) {
    // A null presenter from the module becomes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        instance.c2cTransferPresenter(apiService),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
