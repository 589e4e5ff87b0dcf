package com.quabevik.mvp.user.view;

import com.quabevik.mvp.user.presenter.IPhoneRegisterPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills PhoneRegisterFragment's one presenter field from the provider kept at construction.
 * Nothing here checks the provided value, so a null from the provider lands in the field.
 */
public final class PhoneRegisterFragment_MembersInjector implements MembersInjector<PhoneRegisterFragment> {
  private final Provider<IPhoneRegisterPresenter> iPhoneRegisterPresenterProvider;

  public PhoneRegisterFragment_MembersInjector(Provider<IPhoneRegisterPresenter> iPhoneRegisterPresenterProvider) {
    this.iPhoneRegisterPresenterProvider = iPhoneRegisterPresenterProvider;
  }

  /**
   * Same effect as the constructor. The provider is only held here, so no presenter is built until
   * injectMembers runs.
   */
  public static MembersInjector<PhoneRegisterFragment> create(
      Provider<IPhoneRegisterPresenter> iPhoneRegisterPresenterProvider) {
    return new PhoneRegisterFragment_MembersInjector(iPhoneRegisterPresenterProvider);
  }

  @Override
  public void injectMembers(PhoneRegisterFragment instance) {
    // Each call asks the provider for a fresh value, so whether the fragment shares a presenter
    // depends on the provider's scope, not on this class.
    injectIPhoneRegisterPresenter(instance, iPhoneRegisterPresenterProvider.get());
  }

  public static void injectIPhoneRegisterPresenter(
      PhoneRegisterFragment instance, IPhoneRegisterPresenter iPhoneRegisterPresenter) {
    // The field is assigned directly, so it must not be private; it stays null until injection
    // runs.
    instance.iPhoneRegisterPresenter = iPhoneRegisterPresenter;
  }
}
