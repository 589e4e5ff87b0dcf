/*
 * Adapts the module's @Provides method to a Dagger Factory: get() pulls an ApiService from its
 * provider and calls AssetModule.assetPresenter with it, throwing NullPointerException if the
 * module returns null. The static helpers let a component call the module without building a
 * factory, as DaggerAssetComponent does.
 */
package com.quabevik.mvp.asset.dagger2;

import com.quabevik.data.ApiService;
import com.quabevik.mvp.asset.presenter.IAssetPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AssetModule_AssetPresenterFactory implements Factory<IAssetPresenter> {
  private final AssetModule module;

  private final Provider<ApiService> apiServiceProvider;

  public AssetModule_AssetPresenterFactory(AssetModule module, Provider<ApiService> apiServiceProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public IAssetPresenter get() {
    return provideInstance(module, apiServiceProvider);
  }

  public static IAssetPresenter provideInstance(AssetModule module, Provider<ApiService> apiServiceProvider) {
    // The provider is read on every call, and the module builds a new presenter each time, so
    // repeated get() calls never share an instance.
    return proxyAssetPresenter(module, apiServiceProvider.get());
  }

  public static AssetModule_AssetPresenterFactory create(AssetModule module, Provider<ApiService> apiServiceProvider) {
    return new AssetModule_AssetPresenterFactory(module, apiServiceProvider);
  }

  /**
   * The null check runs after the module method, so a module returning null fails here with the
   * given message.
   */
  public static IAssetPresenter proxyAssetPresenter(AssetModule instance, ApiService apiService) {
    return Preconditions.checkNotNull(instance.assetPresenter(apiService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
