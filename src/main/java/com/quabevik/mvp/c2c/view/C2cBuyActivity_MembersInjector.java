/*
 * Hands C2cBuyActivity its presenter: injectMembers takes one value from the provider and writes
 * it into the activity's ic2cBuyPresenter field.
 */
package com.quabevik.mvp.c2c.view;

import com.quabevik.mvp.c2c.presenter.IC2cBuyPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class C2cBuyActivity_MembersInjector implements MembersInjector<C2cBuyActivity> {
  private final Provider<IC2cBuyPresenter> ic2cBuyPresenterProvider;

  public C2cBuyActivity_MembersInjector(Provider<IC2cBuyPresenter> ic2cBuyPresenterProvider) {
    this.ic2cBuyPresenterProvider = ic2cBuyPresenterProvider;
  }

  public static MembersInjector<C2cBuyActivity> create(
      Provider<IC2cBuyPresenter> ic2cBuyPresenterProvider) {
    return new C2cBuyActivity_MembersInjector(ic2cBuyPresenterProvider);
  }

  @Override
  public void injectMembers(C2cBuyActivity instance) {
    // Each call asks the provider again; whether that yields a new presenter depends on the
    // provider's scope.
    injectIc2cBuyPresenter(instance, ic2cBuyPresenterProvider.get());
  }

  public static void injectIc2cBuyPresenter(
      C2cBuyActivity instance, IC2cBuyPresenter ic2cBuyPresenter) {
    instance.ic2cBuyPresenter = ic2cBuyPresenter;
  }
}
