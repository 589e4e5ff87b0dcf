/*
 * Dagger factory that yields ISplashPresenter instances through SplashModule.splashPresenter.
 * get() calls provideInstance, which takes an ApiService from the provider and passes it on to
 * proxySplashPresenter; create is the static way to build the factory.
 */
package com.quabevik.mvp.splash.dagger2;

import com.quabevik.data.ApiService;
import com.quabevik.mvp.splash.presenter.ISplashPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SplashModule_SplashPresenterFactory implements Factory<ISplashPresenter> {
  private final SplashModule module;

  private final Provider<ApiService> apiServiceProvider;

  public SplashModule_SplashPresenterFactory(SplashModule module,
      Provider<ApiService> apiServiceProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public ISplashPresenter get() {
    return provideInstance(module, apiServiceProvider);
  }

  public static ISplashPresenter provideInstance(SplashModule module,
      Provider<ApiService> apiServiceProvider) {
    // The ApiService is asked for again from the provider on every get().
    return proxySplashPresenter(module, apiServiceProvider.get());
  }

  public static SplashModule_SplashPresenterFactory create(SplashModule module,
      Provider<ApiService> apiServiceProvider) {
    return new SplashModule_SplashPresenterFactory(module, apiServiceProvider);
  }

  public static ISplashPresenter proxySplashPresenter(SplashModule instance,
      ApiService apiService) {
    // If the module method returns null, this throws with the message below instead of injecting
    // null.
    return Preconditions.checkNotNull(
        instance.splashPresenter(apiService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
