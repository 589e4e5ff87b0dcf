/*
 * Sets the fragment's ic2cBuyListPresenter field from a Provider of IC2cBuyListPresenter. The
 * provider is stored once, through the constructor or the create factory. Each injectMembers call
 * then asks it for a presenter with get() and passes that to the static setter, which can also be
 * called directly with an instance already in hand.
 */
package com.quabevik.mvp.c2c.view;

import com.quabevik.mvp.c2c.presenter.IC2cBuyListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class C2cBuyListFragment_MembersInjector implements MembersInjector<C2cBuyListFragment> {
  private final Provider<IC2cBuyListPresenter> ic2cBuyListPresenterProvider;

  public C2cBuyListFragment_MembersInjector(
      Provider<IC2cBuyListPresenter> ic2cBuyListPresenterProvider) {
    this.ic2cBuyListPresenterProvider = ic2cBuyListPresenterProvider;
  }

  public static MembersInjector<C2cBuyListFragment> create(
      Provider<IC2cBuyListPresenter> ic2cBuyListPresenterProvider) {
    return new C2cBuyListFragment_MembersInjector(ic2cBuyListPresenterProvider);
  }

  @Override
  public void injectMembers(C2cBuyListFragment instance) {
    injectIc2cBuyListPresenter(instance, ic2cBuyListPresenterProvider.get());
  }

  public static void injectIc2cBuyListPresenter(
      C2cBuyListFragment instance, IC2cBuyListPresenter ic2cBuyListPresenter) {
    instance.ic2cBuyListPresenter = ic2cBuyListPresenter;
  }
}
