/*
 * Supplies IMinePresenter instances by calling MineModule.minePresenter with an ApiService taken
 * from its provider. get and provideInstance both lead to proxyMinePresenter, which rejects a null
 * result. create is the static way to wrap one module and one provider.
 */
package com.quabevik.mvp.mine.dagger2;

import com.quabevik.data.ApiService;
import com.quabevik.mvp.mine.presenter.IMinePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MineModule_MinePresenterFactory implements Factory<IMinePresenter> {
  private final MineModule module;

  private final Provider<ApiService> apiServiceProvider;

  public MineModule_MinePresenterFactory(
      MineModule module, Provider<ApiService> apiServiceProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public IMinePresenter get() {
    return provideInstance(module, apiServiceProvider);
  }

  /**
   * Asks the provider for an ApiService on each call, so each get runs minePresenter again and may
   * return a new presenter.
   */
  public static IMinePresenter provideInstance(MineModule module,
      Provider<ApiService> apiServiceProvider) {
    return proxyMinePresenter(module, apiServiceProvider.get());
  }

  public static MineModule_MinePresenterFactory create(MineModule module,
      Provider<ApiService> apiServiceProvider) {
    return new MineModule_MinePresenterFactory(module, apiServiceProvider);
  }

  public static IMinePresenter proxyMinePresenter(MineModule instance,
      ApiService apiService) {
    // Preconditions.checkNotNull throws a NullPointerException with this message if the module
    // returns null.
    return Preconditions.checkNotNull(instance.minePresenter(apiService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
