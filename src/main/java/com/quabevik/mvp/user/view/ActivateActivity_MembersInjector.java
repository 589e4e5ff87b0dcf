/*
 * Fills the activity's presenter field from a Provider. The constructor or create keeps the
 * provider, and injectMembers asks it for a presenter on each call and hands that presenter to the
 * static setter, which can also be called directly with a ready presenter.
 */
package com.quabevik.mvp.user.view;

import com.quabevik.mvp.user.presenter.IActivatePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivateActivity_MembersInjector implements MembersInjector<ActivateActivity> {
  private final Provider<IActivatePresenter> iActivatePresenterProvider;

  public ActivateActivity_MembersInjector(Provider<IActivatePresenter> iActivatePresenterProvider) {
    this.iActivatePresenterProvider = iActivatePresenterProvider;
  }

  public static MembersInjector<ActivateActivity> create(
      Provider<IActivatePresenter> iActivatePresenterProvider) {
    return new ActivateActivity_MembersInjector(iActivatePresenterProvider);
  }

  @Override
  public void injectMembers(ActivateActivity instance) {
    // get() runs on every injectMembers call, so whether callers share one presenter depends on
    // how the provider is scoped.
    injectIActivatePresenter(instance, iActivatePresenterProvider.get());
  }

  public static void injectIActivatePresenter(
      ActivateActivity instance, IActivatePresenter iActivatePresenter) {
    instance.iActivatePresenter = iActivatePresenter;
  }
}
