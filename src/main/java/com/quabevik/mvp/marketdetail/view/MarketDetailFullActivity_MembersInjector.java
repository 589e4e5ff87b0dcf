/*
 * Dagger members injector that fills the presenter field of MarketDetailFullActivity.
 * injectMembers takes a presenter from the provider and passes it to the static setter, which can
 * also be called directly with a presenter that already exists.
 */
package com.quabevik.mvp.marketdetail.view;

import com.quabevik.mvp.marketdetail.presenter.IMarketDetailFullPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("WeakerAccess")
public final class MarketDetailFullActivity_MembersInjector implements MembersInjector<MarketDetailFullActivity> {
    private final Provider<IMarketDetailFullPresenter> iMarketDetailFullPresenterProvider;

    public MarketDetailFullActivity_MembersInjector(
            Provider<IMarketDetailFullPresenter> iMarketDetailFullPresenterProvider) {
        this.iMarketDetailFullPresenterProvider = iMarketDetailFullPresenterProvider;
    }

    public static MembersInjector<MarketDetailFullActivity> create(
            Provider<IMarketDetailFullPresenter> iMarketDetailFullPresenterProvider) {
        return new MarketDetailFullActivity_MembersInjector(iMarketDetailFullPresenterProvider);
    }

    @Override
    public void injectMembers(MarketDetailFullActivity instance) {
        // get is called again on every injection, so whether two activities share one presenter
        // depends on how the provider is scoped.
        injectIMarketDetailFullPresenter(instance, iMarketDetailFullPresenterProvider.get());
    }

    public static void injectIMarketDetailFullPresenter(MarketDetailFullActivity instance,
                                                        IMarketDetailFullPresenter iMarketDetailFullPresenter) {
        // The field is assigned directly, so it cannot be private in MarketDetailFullActivity.
        instance.iMarketDetailFullPresenter = iMarketDetailFullPresenter;
    }
}
