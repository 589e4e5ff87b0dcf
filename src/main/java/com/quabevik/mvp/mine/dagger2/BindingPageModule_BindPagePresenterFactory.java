/*
 * Exposes BindingPageModule.bindPagePresenter as a Factory. get() asks apiServiceProvider for an
 * ApiService every time, hands it with the module to proxyBindPagePresenter, and returns that
 * presenter. The proxy wraps the module call in checkNotNull, so a null presenter throws
 * NullPointerException with the non-@Nullable message instead of being returned.
 */
package com.quabevik.mvp.mine.dagger2;

import com.quabevik.data.ApiService;
import com.quabevik.mvp.mine.presenter.IBindingPagePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BindingPageModule_BindPagePresenterFactory implements Factory<IBindingPagePresenter> {
  private final BindingPageModule module;

  private final Provider<ApiService> apiServiceProvider;

  public BindingPageModule_BindPagePresenterFactory(
      BindingPageModule module, Provider<ApiService> apiServiceProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public IBindingPagePresenter get() {
    return provideInstance(module, apiServiceProvider);
  }

  /**
   * Static form of get(), so callers can resolve the presenter from a module and a provider
   * without building a factory.
   */
  public static IBindingPagePresenter provideInstance(
      BindingPageModule module, Provider<ApiService> apiServiceProvider) {
    return proxyBindPagePresenter(module, apiServiceProvider.get());
  }

  public static BindingPageModule_BindPagePresenterFactory create(
      BindingPageModule module, Provider<ApiService> apiServiceProvider) {
    return new BindingPageModule_BindPagePresenterFactory(module, apiServiceProvider);
  }

  public static IBindingPagePresenter proxyBindPagePresenter(
      BindingPageModule instance, ApiService apiService) {
    return Preconditions.checkNotNull(
        instance.bindPagePresenter(apiService),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
