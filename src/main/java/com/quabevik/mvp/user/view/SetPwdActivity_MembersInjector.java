/*
 * Dagger members injector that fills SetPwdActivity's iSetPwdPresenter field with an instance
 * taken from its provider.
 */
package com.quabevik.mvp.user.view;

import com.quabevik.mvp.user.presenter.ISetPwdPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SetPwdActivity_MembersInjector implements MembersInjector<SetPwdActivity> {
  private final Provider<ISetPwdPresenter> iSetPwdPresenterProvider;

  public SetPwdActivity_MembersInjector(Provider<ISetPwdPresenter> iSetPwdPresenterProvider) {
    this.iSetPwdPresenterProvider = iSetPwdPresenterProvider;
  }

  public static MembersInjector<SetPwdActivity> create(
      Provider<ISetPwdPresenter> iSetPwdPresenterProvider) {
    return new SetPwdActivity_MembersInjector(iSetPwdPresenterProvider);
  }

  @Override
  public void injectMembers(SetPwdActivity instance) {
    // Calls get on the provider for each injection, so the provider's scoping decides whether
    // activities share one presenter.
    injectISetPwdPresenter(instance, iSetPwdPresenterProvider.get());
  }

  public static void injectISetPwdPresenter(SetPwdActivity instance,
      ISetPwdPresenter iSetPwdPresenter) {
    instance.iSetPwdPresenter = iSetPwdPresenter;
  }
}
