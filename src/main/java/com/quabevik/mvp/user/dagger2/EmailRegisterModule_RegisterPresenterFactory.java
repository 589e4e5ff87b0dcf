/*
 * Turns the module's registerPresenter method into a Dagger Factory for IEmailRegisterPresenter.
 * An instance holds the module and an ApiService provider. On get it resolves the service and
 * delegates to the static proxyRegisterPresenter, which DaggerEmailRegisterComponent also calls
 * directly. A null presenter from the module ends in NullPointerException with the message below.
 */
package com.quabevik.mvp.user.dagger2;

import com.quabevik.data.ApiService;
import com.quabevik.mvp.user.presenter.IEmailRegisterPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EmailRegisterModule_RegisterPresenterFactory implements Factory<IEmailRegisterPresenter> {
  private final EmailRegisterModule module;

  private final Provider<ApiService> apiServiceProvider;

  public EmailRegisterModule_RegisterPresenterFactory(
      EmailRegisterModule module, Provider<ApiService> apiServiceProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public IEmailRegisterPresenter get() {
    return provideInstance(module, apiServiceProvider);
  }

  /**
   * Calls apiServiceProvider.get() once per invocation, so the presenter receives whatever service
   * the provider returns at that moment.
   */
  public static IEmailRegisterPresenter provideInstance(
      EmailRegisterModule module, Provider<ApiService> apiServiceProvider) {
    return proxyRegisterPresenter(module, apiServiceProvider.get());
  }

  public static EmailRegisterModule_RegisterPresenterFactory create(
      EmailRegisterModule module, Provider<ApiService> apiServiceProvider) {
    return new EmailRegisterModule_RegisterPresenterFactory(module, apiServiceProvider);
  }

  public static IEmailRegisterPresenter proxyRegisterPresenter(
      EmailRegisterModule instance, ApiService apiService) {
    return Preconditions.checkNotNull(
        instance.registerPresenter(apiService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
