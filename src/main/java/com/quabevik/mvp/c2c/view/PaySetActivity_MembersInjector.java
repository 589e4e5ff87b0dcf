package com.quabevik.mvp.c2c.view;

import com.quabevik.mvp.c2c.presenter.IC2cPaySetPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the presenter field on the activity with a fresh instance from the provider each time it
 * injects.
 */
public final class PaySetActivity_MembersInjector implements MembersInjector<PaySetActivity> {
  private final Provider<IC2cPaySetPresenter> ic2cPaySetPresenterProvider;

  public PaySetActivity_MembersInjector(
      Provider<IC2cPaySetPresenter> ic2cPaySetPresenterProvider) {
    this.ic2cPaySetPresenterProvider = ic2cPaySetPresenterProvider;
  }

  /**
   * Returns a new injector around the given provider on every call; nothing is cached here.
   */
  public static MembersInjector<PaySetActivity> create(
      Provider<IC2cPaySetPresenter> ic2cPaySetPresenterProvider) {
    return new PaySetActivity_MembersInjector(ic2cPaySetPresenterProvider);
  }

  @Override
  public void injectMembers(PaySetActivity instance) {
    // Each injection calls the provider once, so whether instances are shared depends on the
    // provider's scope.
    injectIc2cPaySetPresenter(instance, ic2cPaySetPresenterProvider.get());
  }

  /**
   * Public and static so a caller can set a presenter it already holds without going through the
   * provider.
   */
  public static void injectIc2cPaySetPresenter(PaySetActivity instance,
      IC2cPaySetPresenter ic2cPaySetPresenter) {
    // Direct field write, which is why the field cannot be private.
    instance.ic2cPaySetPresenter = ic2cPaySetPresenter;
  }
}
