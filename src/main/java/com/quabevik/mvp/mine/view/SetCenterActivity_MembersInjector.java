/*
 * Injects the security-certification presenter into a SetCenterActivity through Dagger's
 * MembersInjector contract. The provider is captured once at construction. Each injectMembers call
 * takes one presenter from it and passes it to the static setter, which writes the activity's
 * field directly, so that field cannot be private.
 */
package com.quabevik.mvp.mine.view;

import com.quabevik.mvp.mine.presenter.ISecurityCertificationPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SetCenterActivity_MembersInjector implements MembersInjector<SetCenterActivity> {
  private final Provider<ISecurityCertificationPresenter> iSecurityCertificationPresenterProvider;

  public SetCenterActivity_MembersInjector(
      Provider<ISecurityCertificationPresenter> iSecurityCertificationPresenterProvider) {
    this.iSecurityCertificationPresenterProvider = iSecurityCertificationPresenterProvider;
  }

  public static MembersInjector<SetCenterActivity> create(
      Provider<ISecurityCertificationPresenter> iSecurityCertificationPresenterProvider) {
    return new SetCenterActivity_MembersInjector(iSecurityCertificationPresenterProvider);
  }

  @Override
  public void injectMembers(SetCenterActivity instance) {
    // get() runs on every injection, so whether two activities share a presenter depends only on
    // how the provider is scoped.
    injectISecurityCertificationPresenter(instance, iSecurityCertificationPresenterProvider.get());
  }

  public static void injectISecurityCertificationPresenter(SetCenterActivity instance,
      ISecurityCertificationPresenter iSecurityCertificationPresenter) {
    instance.iSecurityCertificationPresenter = iSecurityCertificationPresenter;
  }
}
