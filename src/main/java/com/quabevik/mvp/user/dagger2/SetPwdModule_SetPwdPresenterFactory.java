/*
 * Turns SetPwdModule.setPwdPresenter into a Factory: get calls provideInstance, which takes an
 * ApiService from the provider and hands it to proxySetPwdPresenter. The static methods let the
 * same creation run without a factory instance.
 */
package com.quabevik.mvp.user.dagger2;

import com.quabevik.data.ApiService;
import com.quabevik.mvp.user.presenter.ISetPwdPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SetPwdModule_SetPwdPresenterFactory implements Factory<ISetPwdPresenter> {
  private final SetPwdModule module;

  private final Provider<ApiService> apiServiceProvider;

  public SetPwdModule_SetPwdPresenterFactory(
      SetPwdModule module, Provider<ApiService> apiServiceProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public ISetPwdPresenter get() {
    return provideInstance(module, apiServiceProvider);
  }

  public static ISetPwdPresenter provideInstance(
      SetPwdModule module, Provider<ApiService> apiServiceProvider) {
    // Because setPwdPresenter uses new, each call here returns a separate SetPwdPresenter.
    return proxySetPwdPresenter(module, apiServiceProvider.get());
  }

  public static SetPwdModule_SetPwdPresenterFactory create(
      SetPwdModule module, Provider<ApiService> apiServiceProvider) {
    return new SetPwdModule_SetPwdPresenterFactory(module, apiServiceProvider);
  }

  public static ISetPwdPresenter proxySetPwdPresenter(SetPwdModule instance, ApiService apiService) {
    // checkNotNull throws with the message below if setPwdPresenter yields null, so the result is
    // never null.
    return Preconditions.checkNotNull(
        instance.setPwdPresenter(apiService),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
