package com.quabevik.mvp.mine.view;

import com.quabevik.mvp.mine.presenter.ILoginValidationPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the presenter field of a LoginValidationSettingActivity. The field is assigned directly,
 * so it must stay non-private and in this package.
 */
public final class LoginValidationSettingActivity_MembersInjector implements MembersInjector<LoginValidationSettingActivity> {
  private final Provider<ILoginValidationPresenter> iLoginValidationPresenterProvider;

  public LoginValidationSettingActivity_MembersInjector(Provider<ILoginValidationPresenter> iLoginValidationPresenterProvider) {
    this.iLoginValidationPresenterProvider = iLoginValidationPresenterProvider;
  }

  public static MembersInjector<LoginValidationSettingActivity> create(Provider<ILoginValidationPresenter> iLoginValidationPresenterProvider) {
    return new LoginValidationSettingActivity_MembersInjector(iLoginValidationPresenterProvider);
  }

  @Override
  public void injectMembers(LoginValidationSettingActivity instance) {
    // Calls get() once for each injected activity. Whether activities share one presenter depends
    // on the provider.
    injectILoginValidationPresenter(instance, iLoginValidationPresenterProvider.get());
  }

  public static void injectILoginValidationPresenter(LoginValidationSettingActivity instance, ILoginValidationPresenter iLoginValidationPresenter) {
    instance.iLoginValidationPresenter = iLoginValidationPresenter;
  }
}
