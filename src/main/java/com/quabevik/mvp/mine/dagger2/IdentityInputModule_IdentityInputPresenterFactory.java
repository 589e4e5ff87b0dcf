/*
 * Exposes IdentityInputModule.identityInputPresenter as a Dagger Factory. get() forwards to
 * provideInstance, which resolves an ApiService from the Provider and calls the static proxy. The
 * proxy invokes the module and rejects a null result. DaggerIdentityInputComponent calls the proxy
 * directly with an ApiService it has already null-checked.
 */
package com.quabevik.mvp.mine.dagger2;

import com.quabevik.data.ApiService;
import com.quabevik.mvp.mine.presenter.IIdentityInputPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IdentityInputModule_IdentityInputPresenterFactory
    implements Factory<IIdentityInputPresenter> {
  private final IdentityInputModule module;

  private final Provider<ApiService> apiServiceProvider;

  public IdentityInputModule_IdentityInputPresenterFactory(
      IdentityInputModule module, Provider<ApiService> apiServiceProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public IIdentityInputPresenter get() {
    // No instance is remembered, so each get() leads to a new presenter built by the module.
    return provideInstance(module, apiServiceProvider);
  }

  public static IIdentityInputPresenter provideInstance(
      IdentityInputModule module, Provider<ApiService> apiServiceProvider) {
    return proxyIdentityInputPresenter(module, apiServiceProvider.get());
  }

  public static IdentityInputModule_IdentityInputPresenterFactory create(
      IdentityInputModule module, Provider<ApiService> apiServiceProvider) {
    return new IdentityInputModule_IdentityInputPresenterFactory(module, apiServiceProvider);
  }

  public static IIdentityInputPresenter proxyIdentityInputPresenter(
      IdentityInputModule instance, ApiService apiService) {
    // A null presenter from the module ends here as a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        instance.identityInputPresenter(apiService),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
