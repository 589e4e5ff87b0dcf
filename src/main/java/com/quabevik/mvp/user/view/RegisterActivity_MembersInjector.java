package com.quabevik.mvp.user.view;

import com.quabevik.mvp.user.presenter.IRegisterPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills RegisterActivity's one presenter field from the provider kept at construction. Each
 * injectMembers call replaces whatever the field held.
 */
public final class RegisterActivity_MembersInjector implements MembersInjector<RegisterActivity> {
  private final Provider<IRegisterPresenter> iRegisterPresenterProvider;

  public RegisterActivity_MembersInjector(Provider<IRegisterPresenter> iRegisterPresenterProvider) {
    this.iRegisterPresenterProvider = iRegisterPresenterProvider;
  }

  /**
   * Same effect as the constructor. The provider is not called until injectMembers.
   */
  public static MembersInjector<RegisterActivity> create(
      Provider<IRegisterPresenter> iRegisterPresenterProvider) {
    return new RegisterActivity_MembersInjector(iRegisterPresenterProvider);
  }

  @Override
  public void injectMembers(RegisterActivity instance) {
    // Each call asks the provider for a fresh value, so whether the activity shares a presenter
    // depends on the provider's scope, not on this class.
    injectIRegisterPresenter(instance, iRegisterPresenterProvider.get());
  }

  public static void injectIRegisterPresenter(
      RegisterActivity instance, IRegisterPresenter iRegisterPresenter) {
    // The field is assigned directly, so it must not be private; it stays null until injection
    // runs.
    instance.iRegisterPresenter = iRegisterPresenter;
  }
}
