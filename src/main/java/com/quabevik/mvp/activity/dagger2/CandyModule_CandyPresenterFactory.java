/*
 * Factory for CandyModule's presenter binding. get() takes an ApiService from its provider on each
 * call and hands it to the module's candyPresenter method. The static proxyCandyPresenter is also
 * called directly by DaggerCandyComponent. It rejects a null result with a NullPointerException
 * carrying the given message.
 */
package com.quabevik.mvp.activity.dagger2;

import com.quabevik.data.ApiService;
import com.quabevik.mvp.activity.presenter.ICandyPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CandyModule_CandyPresenterFactory implements
    Factory<ICandyPresenter> {
  private final CandyModule module;

  private final Provider<ApiService> apiServiceProvider;

  public CandyModule_CandyPresenterFactory(
      CandyModule module,
      Provider<ApiService> apiServiceProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public ICandyPresenter get() {  
    return provideInstance(module, apiServiceProvider);
  }

  public static ICandyPresenter provideInstance(
      CandyModule module,
      Provider<ApiService> apiServiceProvider) {  
    // The ApiService provider is queried on each call rather than at construction, so the factory
    // holds no ApiService of its own.
    return proxyCandyPresenter(module, apiServiceProvider.get());
  }

  public static CandyModule_CandyPresenterFactory create(
      CandyModule module,
      Provider<ApiService> apiServiceProvider) {  
    return new CandyModule_CandyPresenterFactory(module, apiServiceProvider);
  }

  /**
   * The module instance is passed in, so this works without a factory object.
   */
  public static ICandyPresenter proxyCandyPresenter(CandyModule instance, ApiService apiService) {  
    return Preconditions.checkNotNull(
        instance.candyPresenter(apiService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
