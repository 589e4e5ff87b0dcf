/*
 * Sets the activity's presenter field from a provider; injectMembers asks the provider for a
 * presenter on each call.
 */
package com.quabevik.mvp.c2c.view;

import com.quabevik.mvp.c2c.presenter.IPaySetCenterPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaySetCenterActivity_MembersInjector implements MembersInjector<PaySetCenterActivity> {
  private final Provider<IPaySetCenterPresenter> iPaySetCenterPresenterProvider;

  public PaySetCenterActivity_MembersInjector(
      Provider<IPaySetCenterPresenter> iPaySetCenterPresenterProvider) {
    this.iPaySetCenterPresenterProvider = iPaySetCenterPresenterProvider;
  }

  public static MembersInjector<PaySetCenterActivity> create(
      Provider<IPaySetCenterPresenter> iPaySetCenterPresenterProvider) {
    return new PaySetCenterActivity_MembersInjector(iPaySetCenterPresenterProvider);
  }

  @Override
  public void injectMembers(PaySetCenterActivity instance) {
    // The provider is asked for the presenter at injection time, not when the injector is created.
    injectIPaySetCenterPresenter(instance, iPaySetCenterPresenterProvider.get());
  }

  public static void injectIPaySetCenterPresenter(PaySetCenterActivity instance,
      IPaySetCenterPresenter iPaySetCenterPresenter) {
    // Writes the field directly, so iPaySetCenterPresenter must not be private.
    instance.iPaySetCenterPresenter = iPaySetCenterPresenter;
  }
}
