/*
 * Wraps FinanceModule.financePresenter as a Dagger Factory. get() asks the stored Provider for an
 * ApiService, and the static proxy calls the module with it and checks that the result is
 * non-null. Because the module creates a presenter each time, repeated get() calls return
 * different instances.
 */
package com.quabevik.mvp.mine.dagger2;

import com.quabevik.data.ApiService;
import com.quabevik.mvp.mine.presenter.IFinancePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FinanceModule_FinancePresenterFactory implements Factory<IFinancePresenter> {
  private final FinanceModule module;

  /**
   * Only a Provider is stored, so the ApiService is fetched fresh inside every get().
   */
  private final Provider<ApiService> apiServiceProvider;

  public FinanceModule_FinancePresenterFactory(
      FinanceModule module, Provider<ApiService> apiServiceProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public IFinancePresenter get() {
    return provideInstance(module, apiServiceProvider);
  }

  public static IFinancePresenter provideInstance(
      FinanceModule module, Provider<ApiService> apiServiceProvider) {
    return proxyFinancePresenter(module, apiServiceProvider.get());
  }

  public static FinanceModule_FinancePresenterFactory create(
      FinanceModule module, Provider<ApiService> apiServiceProvider) {
    return new FinanceModule_FinancePresenterFactory(module, apiServiceProvider);
  }

  public static IFinancePresenter proxyFinancePresenter(
      FinanceModule instance, ApiService apiService) {
    // A null from the module raises a NullPointerException with this message instead of being
    // returned.
    return Preconditions.checkNotNull(
        instance.financePresenter(apiService),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
