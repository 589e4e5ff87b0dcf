package com.quabevik.mvp.user.view;

import com.quabevik.mvp.user.presenter.ILoginPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets LoginActivity's injected presenter. The click and captcha callbacks use that field, so
 * injection must run before the first click.
 */
public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<ILoginPresenter> iLoginPresenterProvider;

  public LoginActivity_MembersInjector(Provider<ILoginPresenter> iLoginPresenterProvider) {
    this.iLoginPresenterProvider = iLoginPresenterProvider;
  }

  /**
   * Keeps the provider only. Nothing is asked of it until injectMembers.
   */
  public static MembersInjector<LoginActivity> create(
      Provider<ILoginPresenter> iLoginPresenterProvider) {
    return new LoginActivity_MembersInjector(iLoginPresenterProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    // Each call asks the provider for a fresh value, so whether the activity shares a presenter
    // depends on the provider's scope, not on this class.
    injectILoginPresenter(instance, iLoginPresenterProvider.get());
  }

  public static void injectILoginPresenter(
      LoginActivity instance, ILoginPresenter iLoginPresenter) {
    // The field is assigned directly, so it must not be private; it stays null until injection
    // runs.
    instance.iLoginPresenter = iLoginPresenter;
  }
}
