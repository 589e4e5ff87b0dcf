/*
 * Supplies IC2cOrderFragmentPresenter instances to Dagger from C2cOrderModule. get delegates to
 * the static provideInstance, which resolves the ApiService provider and passes the result to
 * proxyC2cOrderPresenter. That method calls the module's c2cOrderPresenter and rejects a null
 * result.
 */
package com.quabevik.mvp.c2c.dagger2;

import com.quabevik.data.ApiService;
import com.quabevik.mvp.c2c.presenter.IC2cOrderFragmentPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class C2cOrderModule_C2cOrderPresenterFactory implements Factory<IC2cOrderFragmentPresenter> {
  private final C2cOrderModule module;

  private final Provider<ApiService> apiServiceProvider;

  public C2cOrderModule_C2cOrderPresenterFactory(
      C2cOrderModule module, Provider<ApiService> apiServiceProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public IC2cOrderFragmentPresenter get() {
    return provideInstance(module, apiServiceProvider);
  }

  public static IC2cOrderFragmentPresenter provideInstance(
      C2cOrderModule module, Provider<ApiService> apiServiceProvider) {
    // The provider is asked on every call, so each get makes its own ApiService lookup.
    return proxyC2cOrderPresenter(module, apiServiceProvider.get());
  }

  public static C2cOrderModule_C2cOrderPresenterFactory create(
      C2cOrderModule module, Provider<ApiService> apiServiceProvider) {
    return new C2cOrderModule_C2cOrderPresenterFactory(module, apiServiceProvider);
  }

  public static IC2cOrderFragmentPresenter proxyC2cOrderPresenter(
      C2cOrderModule instance, ApiService apiService) {
    // A null from the module method throws a NullPointerException with this message, so the null
    // never reaches the caller.
    return Preconditions.checkNotNull(
        instance.c2cOrderPresenter(apiService),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
