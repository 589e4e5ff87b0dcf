/*
 * Turns LoginValidationModule.loginValidationPresenter into a Dagger Factory. get() delegates to
 * provideInstance, which takes an ApiService from the Provider and hands it to the static proxy
 * along with the module. DaggerLoginValidationComponent bypasses the factory object and calls the
 * proxy directly.
 */
package com.quabevik.mvp.mine.dagger2;

import com.quabevik.data.ApiService;
import com.quabevik.mvp.mine.presenter.ILoginValidationPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoginValidationModule_LoginValidationPresenterFactory
    implements Factory<ILoginValidationPresenter> {
  private final LoginValidationModule module;

  private final Provider<ApiService> apiServiceProvider;

  public LoginValidationModule_LoginValidationPresenterFactory(
      LoginValidationModule module, Provider<ApiService> apiServiceProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public ILoginValidationPresenter get() {
    return provideInstance(module, apiServiceProvider);
  }

  public static ILoginValidationPresenter provideInstance(
      LoginValidationModule module, Provider<ApiService> apiServiceProvider) {
    // The Provider is consulted here on every call, never at construction time.
    return proxyLoginValidationPresenter(module, apiServiceProvider.get());
  }

  public static LoginValidationModule_LoginValidationPresenterFactory create(
      LoginValidationModule module, Provider<ApiService> apiServiceProvider) {
    return new LoginValidationModule_LoginValidationPresenterFactory(module, apiServiceProvider);
  }

  public static ILoginValidationPresenter proxyLoginValidationPresenter(
      LoginValidationModule instance, ApiService apiService) {
    // Since the module returns a new presenter per call, results are never shared; a null would
    // throw a NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.loginValidationPresenter(apiService),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
