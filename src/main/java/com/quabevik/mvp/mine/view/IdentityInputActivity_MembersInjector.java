package com.quabevik.mvp.mine.view;

import com.quabevik.mvp.mine.presenter.IIdentityInputPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IdentityInputActivity_MembersInjector implements MembersInjector<IdentityInputActivity> {
  private final Provider<IIdentityInputPresenter> iIdentityInputPresenterProvider;

  public IdentityInputActivity_MembersInjector(Provider<IIdentityInputPresenter> iIdentityInputPresenterProvider) {
    this.iIdentityInputPresenterProvider = iIdentityInputPresenterProvider;
  }

  public static MembersInjector<IdentityInputActivity> create(Provider<IIdentityInputPresenter> iIdentityInputPresenterProvider) {
    return new IdentityInputActivity_MembersInjector(iIdentityInputPresenterProvider);
  }

  @Override
  public void injectMembers(IdentityInputActivity instance) {
    injectIIdentityInputPresenter(instance, iIdentityInputPresenterProvider.get());
  }

  public static void injectIIdentityInputPresenter(IdentityInputActivity instance, IIdentityInputPresenter iIdentityInputPresenter) {
    instance.iIdentityInputPresenter = iIdentityInputPresenter;
  }
}
