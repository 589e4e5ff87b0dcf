/*
 * Yields IRegisterPresenter instances by running RegisterModule.registerPresenter with the
 * ApiService the provider supplies. The instance get and the static provideInstance take the same
 * route, ending in proxyRegisterPresenter, which guards against a null result.
 */
package com.quabevik.mvp.user.dagger2;

import com.quabevik.data.ApiService;
import com.quabevik.mvp.user.presenter.IRegisterPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RegisterModule_RegisterPresenterFactory implements Factory<IRegisterPresenter> {
  private final RegisterModule module;

  private final Provider<ApiService> apiServiceProvider;

  public RegisterModule_RegisterPresenterFactory(
      RegisterModule module, Provider<ApiService> apiServiceProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public IRegisterPresenter get() {
    return provideInstance(module, apiServiceProvider);
  }

  public static IRegisterPresenter provideInstance(
      RegisterModule module, Provider<ApiService> apiServiceProvider) {
    // The ApiService is fetched anew on each call rather than held by the factory, and
    // registerPresenter uses new, so every call returns a separate RegisterPresenter.
    return proxyRegisterPresenter(module, apiServiceProvider.get());
  }

  public static RegisterModule_RegisterPresenterFactory create(
      RegisterModule module, Provider<ApiService> apiServiceProvider) {
    return new RegisterModule_RegisterPresenterFactory(module, apiServiceProvider);
  }

  public static IRegisterPresenter proxyRegisterPresenter(
      RegisterModule instance, ApiService apiService) {
    // Throws a NullPointerException carrying the message below if registerPresenter returns null.
    return Preconditions.checkNotNull(
        instance.registerPresenter(apiService),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
