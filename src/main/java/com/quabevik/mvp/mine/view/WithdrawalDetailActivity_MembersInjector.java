/*
 * Dagger injector that fills the presenter field of a WithdrawalDetailActivity. Calling create
 * returns an instance wrapping the provider. Each injectMembers call takes one value from that
 * provider and passes it to the static setter, which others can also call directly.
 */
package com.quabevik.mvp.mine.view;

import com.quabevik.mvp.mine.presenter.IWithdrawalDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WithdrawalDetailActivity_MembersInjector
    implements MembersInjector<WithdrawalDetailActivity> {
  /**
   * get runs on every injection, so whether activities share a presenter depends on how the
   * provider is scoped.
   */
  private final Provider<IWithdrawalDetailPresenter> iWithdrawalDetailPresenterProvider;

  public WithdrawalDetailActivity_MembersInjector(
      Provider<IWithdrawalDetailPresenter> iWithdrawalDetailPresenterProvider) {
    this.iWithdrawalDetailPresenterProvider = iWithdrawalDetailPresenterProvider;
  }

  public static MembersInjector<WithdrawalDetailActivity> create(
      Provider<IWithdrawalDetailPresenter> iWithdrawalDetailPresenterProvider) {
    return new WithdrawalDetailActivity_MembersInjector(iWithdrawalDetailPresenterProvider);
  }

  @Override
  public void injectMembers(WithdrawalDetailActivity instance) {
    injectIWithdrawalDetailPresenter(
        instance, iWithdrawalDetailPresenterProvider.get());
  }

  public static void injectIWithdrawalDetailPresenter(
      WithdrawalDetailActivity instance,
      IWithdrawalDetailPresenter iWithdrawalDetailPresenter) {
    // Direct assignment needs this field to be non-private in the activity.
    instance.iWithdrawalDetailPresenter = iWithdrawalDetailPresenter;
  }
}
