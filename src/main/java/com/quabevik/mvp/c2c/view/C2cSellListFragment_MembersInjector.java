/*
 * A Dagger members injector that fills C2cSellListFragment's presenter field. injectMembers calls
 * the provider once per call and hands the result to the static inject method. Callers that
 * already hold a presenter can call that method directly.
 */
package com.quabevik.mvp.c2c.view;

import com.quabevik.mvp.c2c.presenter.IC2cSellListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class C2cSellListFragment_MembersInjector implements MembersInjector<C2cSellListFragment> {
  private final Provider<IC2cSellListPresenter> ic2cSellListPresenterProvider;

  public C2cSellListFragment_MembersInjector(Provider<IC2cSellListPresenter> ic2cSellListPresenterProvider) {
    this.ic2cSellListPresenterProvider = ic2cSellListPresenterProvider;
  }

  public static MembersInjector<C2cSellListFragment> create(Provider<IC2cSellListPresenter> ic2cSellListPresenterProvider) {
    return new C2cSellListFragment_MembersInjector(ic2cSellListPresenterProvider);
  }

  @Override
  public void injectMembers(C2cSellListFragment instance) {
    injectIc2cSellListPresenter(instance, ic2cSellListPresenterProvider.get());
  }

  public static void injectIc2cSellListPresenter(C2cSellListFragment instance,
      IC2cSellListPresenter ic2cSellListPresenter) {
    // Writes the package-private field directly, which works because this class is in the
    // fragment's package.
    instance.ic2cSellListPresenter = ic2cSellListPresenter;
  }
}
