/*
 * Supplies IRateExplainPresenter instances by calling RateEexplainModule.irateExplainPresenter
 * with an ApiService taken from its provider. Both the instance get and the static provideInstance
 * lead to proxyIrateExplainPresenter, which refuses a null result. create builds the factory
 * around one module and one provider.
 */
package com.quabevik.mvp.mine.dagger2;

import com.quabevik.data.ApiService;
import com.quabevik.mvp.mine.presenter.IRateExplainPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RateEexplainModule_IrateExplainPresenterFactory
    implements Factory<IRateExplainPresenter> {
  private final RateEexplainModule module;

  private final Provider<ApiService> apiServiceProvider;

  public RateEexplainModule_IrateExplainPresenterFactory(
      RateEexplainModule module, Provider<ApiService> apiServiceProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public IRateExplainPresenter get() {
    return provideInstance(module, apiServiceProvider);
  }

  /**
   * The provider is queried on each call, so every get builds a new presenter through the module.
   */
  public static IRateExplainPresenter provideInstance(
      RateEexplainModule module, Provider<ApiService> apiServiceProvider) {
    return proxyIrateExplainPresenter(module, apiServiceProvider.get());
  }

  public static RateEexplainModule_IrateExplainPresenterFactory create(
      RateEexplainModule module, Provider<ApiService> apiServiceProvider) {
    return new RateEexplainModule_IrateExplainPresenterFactory(module, apiServiceProvider);
  }

  public static IRateExplainPresenter proxyIrateExplainPresenter(RateEexplainModule instance,
      ApiService apiService) {
    // A null from the module makes checkNotNull throw a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.irateExplainPresenter(apiService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
