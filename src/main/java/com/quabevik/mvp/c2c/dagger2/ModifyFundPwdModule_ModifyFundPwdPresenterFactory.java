/*
 * Dagger factory that yields an IModifyFundPwdPresenter by calling the module's provider method.
 * get delegates to provideInstance. provideInstance takes an ApiService from its provider on each
 * call and hands it to proxyModifyFundPwdPresenter, which calls the module and rejects a null
 * result.
 */
package com.quabevik.mvp.c2c.dagger2;

import com.quabevik.data.ApiService;
import com.quabevik.mvp.c2c.presenter.IModifyFundPwdPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ModifyFundPwdModule_ModifyFundPwdPresenterFactory implements Factory<IModifyFundPwdPresenter> {
  private final ModifyFundPwdModule module;

  private final Provider<ApiService> apiServiceProvider;

  public ModifyFundPwdModule_ModifyFundPwdPresenterFactory(
      ModifyFundPwdModule module, Provider<ApiService> apiServiceProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public IModifyFundPwdPresenter get() {
    // Nothing is cached here: every get asks the ApiService provider again and gets a new
    // presenter back from the module.
    return provideInstance(module, apiServiceProvider);
  }

  public static IModifyFundPwdPresenter provideInstance(
      ModifyFundPwdModule module, Provider<ApiService> apiServiceProvider) {
    return proxyModifyFundPwdPresenter(module, apiServiceProvider.get());
  }

  public static ModifyFundPwdModule_ModifyFundPwdPresenterFactory create(
      ModifyFundPwdModule module, Provider<ApiService> apiServiceProvider) {
    return new ModifyFundPwdModule_ModifyFundPwdPresenterFactory(module, apiServiceProvider);
  }

  public static IModifyFundPwdPresenter proxyModifyFundPwdPresenter(
      ModifyFundPwdModule instance, ApiService apiService) {
    return Preconditions.checkNotNull(
        instance.modifyFundPwdPresenter(apiService),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
