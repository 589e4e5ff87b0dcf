/*
 * Fills the activity's injected presenter field. injectMembers takes one instance from the
 * Provider on each call and passes it to the static setter. That setter writes the package-visible
 * field directly, which is why the field in the activity must not be private. create only wraps
 * the Provider and fetches nothing until injection happens.
 */
package com.quabevik.mvp.c2c.view;

import com.quabevik.mvp.c2c.presenter.IModifyFundPwdPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ModifyFundPwdActivity_MembersInjector implements MembersInjector<ModifyFundPwdActivity> {
  private final Provider<IModifyFundPwdPresenter> iModifyFundPwdPresenterProvider;

  public ModifyFundPwdActivity_MembersInjector(
      Provider<IModifyFundPwdPresenter> iModifyFundPwdPresenterProvider) {
    this.iModifyFundPwdPresenterProvider = iModifyFundPwdPresenterProvider;
  }

  public static MembersInjector<ModifyFundPwdActivity> create(
      Provider<IModifyFundPwdPresenter> iModifyFundPwdPresenterProvider) {
    return new ModifyFundPwdActivity_MembersInjector(iModifyFundPwdPresenterProvider);
  }

  @Override
  public void injectMembers(ModifyFundPwdActivity instance) {
    injectIModifyFundPwdPresenter(instance, iModifyFundPwdPresenterProvider.get());
  }

  public static void injectIModifyFundPwdPresenter(ModifyFundPwdActivity instance,
      IModifyFundPwdPresenter iModifyFundPwdPresenter) {
    instance.iModifyFundPwdPresenter = iModifyFundPwdPresenter;
  }
}
