/*
 * Supplies C2cActivity's presenter. create stores a provider, and each injectMembers call takes
 * one IC2cPresenter from it and hands it to injectIc2cPresenter, which writes the package-visible
 * field directly. That field must be set before the activity's initData uses it.
 */
package com.quabevik.mvp.c2c.view;

import com.quabevik.mvp.c2c.presenter.IC2cPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class C2cActivity_MembersInjector implements MembersInjector<C2cActivity> {
  private final Provider<IC2cPresenter> ic2cPresenterProvider;

  public C2cActivity_MembersInjector(Provider<IC2cPresenter> ic2cPresenterProvider) {
    this.ic2cPresenterProvider = ic2cPresenterProvider;
  }

  public static MembersInjector<C2cActivity> create(Provider<IC2cPresenter> ic2cPresenterProvider) {
    return new C2cActivity_MembersInjector(ic2cPresenterProvider);
  }

  @Override
  public void injectMembers(C2cActivity instance) {
    injectIc2cPresenter(instance, ic2cPresenterProvider.get());
  }

  public static void injectIc2cPresenter(C2cActivity instance, IC2cPresenter ic2cPresenter) {
    instance.ic2cPresenter = ic2cPresenter;
  }
}
