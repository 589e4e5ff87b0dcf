/*
 * Wraps HomeTabModule.homePresenter as a provider: get goes through provideInstance, which pulls
 * an ApiService from its provider and passes it to proxyHomePresenter. Nothing is cached, so each
 * get asks the ApiService provider again and builds a new presenter.
 */
package com.quabevik.mvp.hometab.dagger2;

import com.quabevik.data.ApiService;
import com.quabevik.mvp.hometab.presenter.IHomeTabPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class HomeTabModule_HomePresenterFactory
    implements Factory<IHomeTabPresenter> {
  private final HomeTabModule module;

  private final Provider<ApiService> apiServiceProvider;

  public HomeTabModule_HomePresenterFactory(
      HomeTabModule module,
      Provider<ApiService> apiServiceProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public IHomeTabPresenter get() {
    return
        provideInstance(module, apiServiceProvider);
  }

  public static IHomeTabPresenter provideInstance(
      HomeTabModule module,
      Provider<ApiService> apiServiceProvider) {
    return proxyHomePresenter(module, apiServiceProvider.get());
  }

  public static HomeTabModule_HomePresenterFactory create(
      HomeTabModule module,
      Provider<ApiService> apiServiceProvider) {
    return new HomeTabModule_HomePresenterFactory(module, apiServiceProvider);
  }

  /**
   * Called directly by DaggerHomeTabComponent with a ready ApiService; a null result from the
   * module throws with a message instead of being returned.
   */
  public static IHomeTabPresenter proxyHomePresenter(HomeTabModule instance, ApiService apiService) {
    return Preconditions.checkNotNull(
        instance.homePresenter(apiService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
