/*
 * Fills the fragment's presenter field from a Provider: injectMembers asks the provider for an
 * instance and hands it to the static injectIMarketPresenter, which assigns it directly.
 */
package com.quabevik.mvp.market.view;

import com.quabevik.mvp.market.presenter.IMarketPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MarketFragment_MembersInjector implements MembersInjector<MarketFragment> {
  private final Provider<IMarketPresenter> iMarketPresenterProvider;

  public MarketFragment_MembersInjector(Provider<IMarketPresenter> iMarketPresenterProvider) {
    this.iMarketPresenterProvider = iMarketPresenterProvider;
  }

  public static MembersInjector<MarketFragment> create(
      Provider<IMarketPresenter> iMarketPresenterProvider) {
    return new MarketFragment_MembersInjector(iMarketPresenterProvider);
  }

  @Override
  public void injectMembers(MarketFragment instance) {
    // get() runs on every injection, so whether two fragments share one presenter depends on how
    // the provider is scoped.
    injectIMarketPresenter(instance, iMarketPresenterProvider.get());
  }

  public static void injectIMarketPresenter(MarketFragment instance,
      IMarketPresenter iMarketPresenter) {
    // A plain field write, so iMarketPresenter must not be private in MarketFragment.
    instance.iMarketPresenter = iMarketPresenter;
  }
}
