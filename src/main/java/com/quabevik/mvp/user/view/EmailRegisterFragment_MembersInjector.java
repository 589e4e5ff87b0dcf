/*
 * Dagger member injector for EmailRegisterFragment. It holds a provider of
 * IEmailRegisterPresenter, and on each injectMembers call it takes a value from that provider and
 * writes it straight into the fragment's iEmailRegisterPresenter field through the static helper.
 * Because the field is assigned directly from another class, it has to stay non-private.
 */
package com.quabevik.mvp.user.view;

import com.quabevik.mvp.user.presenter.IEmailRegisterPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EmailRegisterFragment_MembersInjector implements MembersInjector<EmailRegisterFragment> {
  private final Provider<IEmailRegisterPresenter> iEmailRegisterPresenterProvider;

  public EmailRegisterFragment_MembersInjector(
      Provider<IEmailRegisterPresenter> iEmailRegisterPresenterProvider) {
    this.iEmailRegisterPresenterProvider = iEmailRegisterPresenterProvider;
  }

  public static MembersInjector<EmailRegisterFragment> create(
      Provider<IEmailRegisterPresenter> iEmailRegisterPresenterProvider) {
    return new EmailRegisterFragment_MembersInjector(iEmailRegisterPresenterProvider);
  }

  @Override
  public void injectMembers(EmailRegisterFragment instance) {
    injectIEmailRegisterPresenter(instance, iEmailRegisterPresenterProvider.get());
  }

  public static void injectIEmailRegisterPresenter(EmailRegisterFragment instance,
      IEmailRegisterPresenter iEmailRegisterPresenter) {
    instance.iEmailRegisterPresenter = iEmailRegisterPresenter;
  }
}
