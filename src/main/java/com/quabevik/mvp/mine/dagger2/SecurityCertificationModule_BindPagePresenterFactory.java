/*
 * Supplies ISecurityCertificationPresenter instances by calling
 * SecurityCertificationModule.bindPagePresenter with an ApiService taken from its provider. The
 * instance method get and the static provideInstance both lead to proxyBindPagePresenter, which
 * checks that the module did not return null. create is the static constructor that wraps one
 * module and one provider.
 */
package com.quabevik.mvp.mine.dagger2;

import com.quabevik.data.ApiService;
import com.quabevik.mvp.mine.presenter.ISecurityCertificationPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SecurityCertificationModule_BindPagePresenterFactory
    implements Factory<ISecurityCertificationPresenter> {
  private final SecurityCertificationModule module;

  private final Provider<ApiService> apiServiceProvider;

  public SecurityCertificationModule_BindPagePresenterFactory(
      SecurityCertificationModule module, Provider<ApiService> apiServiceProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public ISecurityCertificationPresenter get() {
    return provideInstance(module, apiServiceProvider);
  }

  /**
   * Reads a new ApiService from the provider each time and hands it to the module, so no presenter
   * is cached here.
   */
  public static ISecurityCertificationPresenter provideInstance(
      SecurityCertificationModule module, Provider<ApiService> apiServiceProvider) {
    return proxyBindPagePresenter(module, apiServiceProvider.get());
  }

  public static SecurityCertificationModule_BindPagePresenterFactory create(
      SecurityCertificationModule module, Provider<ApiService> apiServiceProvider) {
    return new SecurityCertificationModule_BindPagePresenterFactory(module, apiServiceProvider);
  }

  public static ISecurityCertificationPresenter proxyBindPagePresenter(
      SecurityCertificationModule instance, ApiService apiService) {
    // If bindPagePresenter returns null, checkNotNull throws a NullPointerException carrying this
    // message instead of passing null on.
    return Preconditions.checkNotNull(instance.bindPagePresenter(apiService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
