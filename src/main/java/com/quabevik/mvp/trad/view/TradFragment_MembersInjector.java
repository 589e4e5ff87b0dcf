/*
 * Supplies a TradFragment's presenter field for Dagger. The constructor or create keeps a
 * provider, and injectMembers takes one presenter from it per call and passes it to the static
 * setter, which writes the field directly.
 */
package com.quabevik.mvp.trad.view;

import com.quabevik.mvp.trad.presenter.ITradPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TradFragment_MembersInjector implements MembersInjector<TradFragment> {
  private final Provider<ITradPresenter> iTradPresenterProvider;

  public TradFragment_MembersInjector(Provider<ITradPresenter> iTradPresenterProvider) {
    this.iTradPresenterProvider = iTradPresenterProvider;
  }

  public static MembersInjector<TradFragment> create(
      Provider<ITradPresenter> iTradPresenterProvider) {
    return new TradFragment_MembersInjector(iTradPresenterProvider);
  }

  @Override
  public void injectMembers(TradFragment instance) {
    injectITradPresenter(instance, iTradPresenterProvider.get());
  }

  /**
   * Static, so a caller that already holds a presenter can set the field without a provider. It
   * does no null check on either argument.
   */
  public static void injectITradPresenter(TradFragment instance, ITradPresenter iTradPresenter) {
    instance.iTradPresenter = iTradPresenter;
  }
}
