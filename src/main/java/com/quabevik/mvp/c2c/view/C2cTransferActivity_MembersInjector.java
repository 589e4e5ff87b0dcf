/*
 * Dagger members injector that fills the activity's ic2cTransferPresenter field from a Provider;
 * injectMembers asks the provider for a value on each call and hands it to the static setter,
 * which writes the package-visible field directly.
 */
package com.quabevik.mvp.c2c.view;

import com.quabevik.mvp.c2c.presenter.IC2cTransferPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class C2cTransferActivity_MembersInjector implements MembersInjector<C2cTransferActivity> {
  private final Provider<IC2cTransferPresenter> ic2cTransferPresenterProvider;

  public C2cTransferActivity_MembersInjector(Provider<IC2cTransferPresenter> ic2cTransferPresenterProvider) {
    this.ic2cTransferPresenterProvider = ic2cTransferPresenterProvider;
  }

  public static MembersInjector<C2cTransferActivity> create(
      Provider<IC2cTransferPresenter> ic2cTransferPresenterProvider) {
    return new C2cTransferActivity_MembersInjector(ic2cTransferPresenterProvider);
  }

  @Override
  public void injectMembers(C2cTransferActivity instance) {
    // Whether each call gets a new presenter or a shared one depends on the provider passed to the
    // constructor.
    injectIc2cTransferPresenter(instance, ic2cTransferPresenterProvider.get());
  }

  public static void injectIc2cTransferPresenter(C2cTransferActivity instance,
      IC2cTransferPresenter ic2cTransferPresenter) {
    instance.ic2cTransferPresenter = ic2cTransferPresenter;
  }
}
