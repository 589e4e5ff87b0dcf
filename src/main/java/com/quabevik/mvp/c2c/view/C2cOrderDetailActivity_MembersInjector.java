package com.quabevik.mvp.c2c.view;

import com.quabevik.mvp.c2c.presenter.IC2cOrderDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the presenter field on the activity with a fresh instance from the provider each time it
 * injects.
 */
public final class C2cOrderDetailActivity_MembersInjector implements MembersInjector<C2cOrderDetailActivity> {
  private final Provider<IC2cOrderDetailPresenter> ic2cOrderDetailPresenterProvider;

  /**
   * Holds the provider itself rather than an instance, so every injection can ask for a new
   * presenter.
   */
  public C2cOrderDetailActivity_MembersInjector(
      Provider<IC2cOrderDetailPresenter> ic2cOrderDetailPresenterProvider) {
    this.ic2cOrderDetailPresenterProvider = ic2cOrderDetailPresenterProvider;
  }

  public static MembersInjector<C2cOrderDetailActivity> create(
      Provider<IC2cOrderDetailPresenter> ic2cOrderDetailPresenterProvider) {
    return new C2cOrderDetailActivity_MembersInjector(ic2cOrderDetailPresenterProvider);
  }

  @Override
  public void injectMembers(C2cOrderDetailActivity instance) {
    // Each injection calls the provider once, so whether instances are shared depends on the
    // provider's scope.
    injectIc2cOrderDetailPresenter(instance, ic2cOrderDetailPresenterProvider.get());
  }

  /**
   * Static so a presenter obtained elsewhere can be written into an activity without building an
   * injector.
   */
  public static void injectIc2cOrderDetailPresenter(C2cOrderDetailActivity instance,
      IC2cOrderDetailPresenter ic2cOrderDetailPresenter) {
    // Direct field write, which is why the field cannot be private.
    instance.ic2cOrderDetailPresenter = ic2cOrderDetailPresenter;
  }
}
