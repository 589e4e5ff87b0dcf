/*
 * Fills C2cAppealActivity's presenter field from a Provider: each injectMembers call takes one
 * get() result and writes it straight into the package-private field.
 */
package com.quabevik.mvp.c2c.view;

import com.quabevik.mvp.c2c.presenter.IC2cAppealPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class C2cAppealActivity_MembersInjector implements MembersInjector<C2cAppealActivity> {
  private final Provider<IC2cAppealPresenter> ic2cAppealPresenterProvider;

  public C2cAppealActivity_MembersInjector(
      Provider<IC2cAppealPresenter> ic2cAppealPresenterProvider) {
    this.ic2cAppealPresenterProvider = ic2cAppealPresenterProvider;
  }

  public static MembersInjector<C2cAppealActivity> create(
      Provider<IC2cAppealPresenter> ic2cAppealPresenterProvider) {
    return new C2cAppealActivity_MembersInjector(ic2cAppealPresenterProvider);
  }

  @Override
  public void injectMembers(C2cAppealActivity instance) {
    injectIc2cAppealPresenter(instance, ic2cAppealPresenterProvider.get());
  }

  /**
   * Static entry usable without a Provider. It overwrites whatever presenter the activity already
   * holds.
   */
  public static void injectIc2cAppealPresenter(C2cAppealActivity instance,
      IC2cAppealPresenter ic2cAppealPresenter) {
    instance.ic2cAppealPresenter = ic2cAppealPresenter;
  }
}
