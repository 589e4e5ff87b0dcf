/*
 * Adapts ActivityCenterModule.activityCenterPresenter to the Factory interface. get() asks the
 * provider for an ApiService on each call, passes it with the stored module to the static proxy,
 * and returns that result. The proxy throws NullPointerException if the module method returns
 * null. create and provideInstance offer the same path without holding an instance, and
 * DaggerActivityCenterComponent calls the proxy directly.
 */
package com.quabevik.mvp.mine.dagger2;

import com.quabevik.data.ApiService;
import com.quabevik.mvp.mine.presenter.IActivityCenterPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityCenterModule_ActivityCenterPresenterFactory implements Factory<IActivityCenterPresenter> {
  private final ActivityCenterModule module;

  private final Provider<ApiService> apiServiceProvider;

  public ActivityCenterModule_ActivityCenterPresenterFactory(
      ActivityCenterModule module, Provider<ApiService> apiServiceProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public IActivityCenterPresenter get() {
    return provideInstance(module, apiServiceProvider);
  }

  public static IActivityCenterPresenter provideInstance(
      ActivityCenterModule module, Provider<ApiService> apiServiceProvider) {
    return proxyActivityCenterPresenter(module, apiServiceProvider.get());
  }

  public static ActivityCenterModule_ActivityCenterPresenterFactory create(
      ActivityCenterModule module, Provider<ApiService> apiServiceProvider) {
    return new ActivityCenterModule_ActivityCenterPresenterFactory(module, apiServiceProvider);
  }

  /**
   * Static entry point that lets a component pass in an ApiService it already holds instead of
   * going through a Provider.
   */
  public static IActivityCenterPresenter proxyActivityCenterPresenter(
      ActivityCenterModule instance, ApiService apiService) {
    return Preconditions.checkNotNull(
        instance.activityCenterPresenter(apiService),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
