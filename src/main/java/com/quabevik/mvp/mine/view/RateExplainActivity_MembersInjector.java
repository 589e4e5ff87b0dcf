/*
 * Fills the activity's presenter field from a Provider. create wraps the provider, injectMembers
 * takes one instance from it on each call, and the static helper does the assignment.
 */
package com.quabevik.mvp.mine.view;

import com.quabevik.mvp.mine.presenter.IRateExplainPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RateExplainActivity_MembersInjector
    implements MembersInjector<RateExplainActivity> {
  private final Provider<IRateExplainPresenter> iRateExplainPresenterProvider;

  public RateExplainActivity_MembersInjector(
      Provider<IRateExplainPresenter> iRateExplainPresenterProvider) {
    this.iRateExplainPresenterProvider = iRateExplainPresenterProvider;
  }

  public static MembersInjector<RateExplainActivity> create(
      Provider<IRateExplainPresenter> iRateExplainPresenterProvider) {
    return new RateExplainActivity_MembersInjector(iRateExplainPresenterProvider);
  }

  @Override
  public void injectMembers(RateExplainActivity instance) {
    // The provider is asked again on each injection, so whether the same presenter comes back
    // depends on how that provider is scoped.
    injectIRateExplainPresenter(instance, iRateExplainPresenterProvider.get());
  }

  public static void injectIRateExplainPresenter(
      RateExplainActivity instance, IRateExplainPresenter iRateExplainPresenter) {
    // This writes the field directly, so the activity's field must stay visible to this package.
    instance.iRateExplainPresenter = iRateExplainPresenter;
  }
}
