/*
 * Dagger factory that produces an IBlockPresenter by calling BlockModule.assetPresenter with an
 * ApiService taken from a provider. get delegates to the static helpers, so each call fetches the
 * service and builds a new presenter. proxyAssetPresenter is where a null result from the module
 * is rejected.
 */
package com.quabevik.mvp.block.dagger2;

import com.quabevik.data.ApiService;
import com.quabevik.mvp.block.presenter.IBlockPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BlockModule_AssetPresenterFactory implements Factory<IBlockPresenter> {
  private final BlockModule module;

  private final Provider<ApiService> apiServiceProvider;

  public BlockModule_AssetPresenterFactory(
      BlockModule module, Provider<ApiService> apiServiceProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public IBlockPresenter get() {
    return provideInstance(module, apiServiceProvider);
  }

  public static IBlockPresenter provideInstance(
      BlockModule module, Provider<ApiService> apiServiceProvider) {
    // The provider is queried at the moment a presenter is created, not when the factory is built.
    return proxyAssetPresenter(module, apiServiceProvider.get());
  }

  public static BlockModule_AssetPresenterFactory create(
      BlockModule module, Provider<ApiService> apiServiceProvider) {
    return new BlockModule_AssetPresenterFactory(module, apiServiceProvider);
  }

  public static IBlockPresenter proxyAssetPresenter(BlockModule instance, ApiService apiService) {
    // If assetPresenter returns null, this throws a NullPointerException with the message below
    // instead of handing null onward.
    return Preconditions.checkNotNull(
        instance.assetPresenter(apiService),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
