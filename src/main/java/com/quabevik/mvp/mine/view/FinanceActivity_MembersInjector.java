/*
 * Supplies FinanceActivity's injected presenter field. injectMembers takes an IFinancePresenter
 * from the provider on each call and assigns it through injectIFinancePresenter, which can also be
 * called directly with a ready presenter. create only wraps the provider.
 */
package com.quabevik.mvp.mine.view;

import com.quabevik.mvp.mine.presenter.IFinancePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FinanceActivity_MembersInjector implements MembersInjector<FinanceActivity> {
  private final Provider<IFinancePresenter> iFinancePresenterProvider;

  public FinanceActivity_MembersInjector(Provider<IFinancePresenter> iFinancePresenterProvider) {
    this.iFinancePresenterProvider = iFinancePresenterProvider;
  }

  public static MembersInjector<FinanceActivity> create(
      Provider<IFinancePresenter> iFinancePresenterProvider) {
    return new FinanceActivity_MembersInjector(iFinancePresenterProvider);
  }

  @Override
  public void injectMembers(FinanceActivity instance) {
    injectIFinancePresenter(instance, iFinancePresenterProvider.get());
  }

  public static void injectIFinancePresenter(
      FinanceActivity instance, IFinancePresenter iFinancePresenter) {
    instance.iFinancePresenter = iFinancePresenter;
  }
}
