/*
 * Injects the presenter into MarketDetailActivity: each injectMembers call takes one presenter
 * from the provider and assigns it straight to the activity's package-visible field.
 */
package com.quabevik.mvp.marketdetail.view;

import com.quabevik.mvp.marketdetail.presenter.IMarketDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MarketDetailActivity_MembersInjector implements MembersInjector<MarketDetailActivity> {
  /**
   * Supplies a presenter on each get; whether that is a new instance depends on the provider.
   */
  private final Provider<IMarketDetailPresenter> iMarketDetailPresenterProvider;

  public MarketDetailActivity_MembersInjector(
      Provider<IMarketDetailPresenter> iMarketDetailPresenterProvider) {
    this.iMarketDetailPresenterProvider = iMarketDetailPresenterProvider;
  }

  public static MembersInjector<MarketDetailActivity> create(
      Provider<IMarketDetailPresenter> iMarketDetailPresenterProvider) {
    return new MarketDetailActivity_MembersInjector(iMarketDetailPresenterProvider);
  }

  @Override
  public void injectMembers(MarketDetailActivity instance) {
    injectIMarketDetailPresenter(instance, iMarketDetailPresenterProvider.get());
  }

  public static void injectIMarketDetailPresenter(MarketDetailActivity instance,
      IMarketDetailPresenter iMarketDetailPresenter) {
    // A direct field write, so the field must stay non-private and in this package.
    instance.iMarketDetailPresenter = iMarketDetailPresenter;
  }
}
