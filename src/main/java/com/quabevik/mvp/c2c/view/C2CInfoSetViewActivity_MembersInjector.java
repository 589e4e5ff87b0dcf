/*
 * Injects the presenter into C2CInfoSetViewActivity using a Dagger Provider. The instance method
 * pulls a value from the provider, and the static helper assigns it to the activity's field.
 */
package com.quabevik.mvp.c2c.view;

import com.quabevik.mvp.c2c.presenter.IC2cInfoSetPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class C2CInfoSetViewActivity_MembersInjector implements MembersInjector<C2CInfoSetViewActivity> {
  /**
   * Each injectMembers call asks this provider for a presenter. Whether that is a new or a shared
   * instance depends on how the provider is scoped.
   */
  private final Provider<IC2cInfoSetPresenter> ic2cInfoSetPresenterProvider;

  public C2CInfoSetViewActivity_MembersInjector(
      Provider<IC2cInfoSetPresenter> ic2cInfoSetPresenterProvider) {
    this.ic2cInfoSetPresenterProvider = ic2cInfoSetPresenterProvider;
  }

  public static MembersInjector<C2CInfoSetViewActivity> create(
      Provider<IC2cInfoSetPresenter> ic2cInfoSetPresenterProvider) {
    return new C2CInfoSetViewActivity_MembersInjector(ic2cInfoSetPresenterProvider);
  }

  @Override
  public void injectMembers(C2CInfoSetViewActivity instance) {
    // Uses get() at injection time, so the presenter is resolved when the activity is injected,
    // not when the injector is built.
    injectIc2cInfoSetPresenter(instance, ic2cInfoSetPresenterProvider.get());
  }

  /**
   * Writes the field directly, which works only because the field is package-private and this
   * class is in the same package.
   */
  public static void injectIc2cInfoSetPresenter(C2CInfoSetViewActivity instance,
      IC2cInfoSetPresenter ic2cInfoSetPresenter) {
    instance.ic2cInfoSetPresenter = ic2cInfoSetPresenter;
  }
}
