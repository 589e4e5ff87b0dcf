/*
 * Dagger member injector that fills the splash activity's presenter field. Each time injectMembers
 * runs, it pulls a value from the provider and hands it to the static setter, which writes the
 * field directly.
 */
package com.quabevik.mvp.splash.view;

import com.quabevik.mvp.splash.presenter.ISplashPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<ISplashPresenter> iSplashPresenterProvider;

  public SplashActivity_MembersInjector(Provider<ISplashPresenter> iSplashPresenterProvider) {
    this.iSplashPresenterProvider = iSplashPresenterProvider;
  }

  public static MembersInjector<SplashActivity> create(
      Provider<ISplashPresenter> iSplashPresenterProvider) {
    return new SplashActivity_MembersInjector(iSplashPresenterProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    // The provider is asked again on every call, so whether the same presenter is reused depends
    // on how that provider is scoped.
    injectISplashPresenter(instance, iSplashPresenterProvider.get());
  }

  public static void injectISplashPresenter(
      SplashActivity instance, ISplashPresenter iSplashPresenter) {
    instance.iSplashPresenter = iSplashPresenter;
  }
}
