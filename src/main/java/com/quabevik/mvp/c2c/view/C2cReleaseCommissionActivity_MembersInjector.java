/*
 * Dagger members injector for C2cReleaseCommissionActivity, built the same way as the fragment's.
 * It keeps a provider for the presenter, and each injectMembers call takes one instance and
 * assigns it to the activity's package-private field through the static helper. The generated
 * component can call that helper directly when it already holds a presenter.
 */
package com.quabevik.mvp.c2c.view;

import com.quabevik.mvp.c2c.presenter.IC2cReleaseCommissionPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class C2cReleaseCommissionActivity_MembersInjector implements MembersInjector<C2cReleaseCommissionActivity> {
  private final Provider<IC2cReleaseCommissionPresenter> ic2cReleaseCommissionPresenterProvider;

  public C2cReleaseCommissionActivity_MembersInjector(
      Provider<IC2cReleaseCommissionPresenter> ic2cReleaseCommissionPresenterProvider) {
    this.ic2cReleaseCommissionPresenterProvider = ic2cReleaseCommissionPresenterProvider;
  }

  public static MembersInjector<C2cReleaseCommissionActivity> create(
      Provider<IC2cReleaseCommissionPresenter> ic2cReleaseCommissionPresenterProvider) {
    return new C2cReleaseCommissionActivity_MembersInjector(ic2cReleaseCommissionPresenterProvider);
  }

  @Override
  public void injectMembers(C2cReleaseCommissionActivity instance) {
    // Each call takes a fresh result from the provider, so sharing an instance depends on the
    // binding's scope.
    injectIc2cReleaseCommissionPresenter(instance, ic2cReleaseCommissionPresenterProvider.get());
  }

  public static void injectIc2cReleaseCommissionPresenter(C2cReleaseCommissionActivity instance,
      IC2cReleaseCommissionPresenter ic2cReleaseCommissionPresenter) {
    instance.ic2cReleaseCommissionPresenter = ic2cReleaseCommissionPresenter;
  }
}
