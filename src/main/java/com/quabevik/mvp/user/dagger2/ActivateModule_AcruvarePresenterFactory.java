/*
 * Exposes the module's acruvarePresenter method as a Dagger Factory. get goes through
 * provideInstance, which takes an ApiService from the provider and passes it with the module to
 * proxyAcruvarePresenter. That helper calls the module and throws NullPointerException if the
 * result is null.
 */
package com.quabevik.mvp.user.dagger2;

import com.quabevik.data.ApiService;
import com.quabevik.mvp.user.presenter.IActivatePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivateModule_AcruvarePresenterFactory implements Factory<IActivatePresenter> {
  private final ActivateModule module;

  /**
   * Resolved lazily: the provider is asked for a service on each presenter request, not when the
   * factory is built.
   */
  private final Provider<ApiService> apiServiceProvider;

  public ActivateModule_AcruvarePresenterFactory(
      ActivateModule module, Provider<ApiService> apiServiceProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public IActivatePresenter get() {
    return provideInstance(module, apiServiceProvider);
  }

  public static IActivatePresenter provideInstance(
      ActivateModule module, Provider<ApiService> apiServiceProvider) {
    return proxyAcruvarePresenter(module, apiServiceProvider.get());
  }

  /**
   * Static alternative to the constructor; it only stores the two arguments.
   */
  public static ActivateModule_AcruvarePresenterFactory create(
      ActivateModule module, Provider<ApiService> apiServiceProvider) {
    return new ActivateModule_AcruvarePresenterFactory(module, apiServiceProvider);
  }

  public static IActivatePresenter proxyAcruvarePresenter(
      ActivateModule instance, ApiService apiService) {
    return Preconditions.checkNotNull(
        instance.acruvarePresenter(apiService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
