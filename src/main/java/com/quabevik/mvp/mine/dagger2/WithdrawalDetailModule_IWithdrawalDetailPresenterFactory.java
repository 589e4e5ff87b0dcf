/*
 * Supplies IWithdrawalDetailPresenter instances by calling
 * WithdrawalDetailModule.iWithdrawalDetailPresenter with an ApiService taken from its provider.
 * get delegates to the static provideInstance, which delegates to proxyIWithdrawalDetailPresenter,
 * and that method refuses a null result. create is the static way to build the factory around one
 * module and one provider.
 */
package com.quabevik.mvp.mine.dagger2;

import com.quabevik.data.ApiService;
import com.quabevik.mvp.mine.presenter.IWithdrawalDetailPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WithdrawalDetailModule_IWithdrawalDetailPresenterFactory
    implements Factory<IWithdrawalDetailPresenter> {
  private final WithdrawalDetailModule module;

  private final Provider<ApiService> apiServiceProvider;

  public WithdrawalDetailModule_IWithdrawalDetailPresenterFactory(
      WithdrawalDetailModule module, Provider<ApiService> apiServiceProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public IWithdrawalDetailPresenter get() {
    return provideInstance(module, apiServiceProvider);
  }

  /**
   * Calls apiServiceProvider.get on every request, so the module builds a new presenter each time
   * instead of reusing one.
   */
  public static IWithdrawalDetailPresenter provideInstance(
      WithdrawalDetailModule module, Provider<ApiService> apiServiceProvider) {
    return proxyIWithdrawalDetailPresenter(module, apiServiceProvider.get());
  }

  public static WithdrawalDetailModule_IWithdrawalDetailPresenterFactory create(
      WithdrawalDetailModule module, Provider<ApiService> apiServiceProvider) {
    return new WithdrawalDetailModule_IWithdrawalDetailPresenterFactory(module, apiServiceProvider);
  }

  public static IWithdrawalDetailPresenter proxyIWithdrawalDetailPresenter(
      WithdrawalDetailModule instance, ApiService apiService) {
    // checkNotNull turns a null from the module into a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.iWithdrawalDetailPresenter(apiService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
