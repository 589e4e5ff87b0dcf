/*
 * Injects the presenter into C2cNoticeActivity by assigning its package-visible field from a
 * provider, which is why that field is not private.
 */
package com.quabevik.mvp.c2c.view;

import com.quabevik.mvp.c2c.presenter.IC2cNoticePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class C2cNoticeActivity_MembersInjector implements MembersInjector<C2cNoticeActivity> {
  private final Provider<IC2cNoticePresenter> ic2cNoticePresenterProvider;

  public C2cNoticeActivity_MembersInjector(Provider<IC2cNoticePresenter> ic2cNoticePresenterProvider) {
    this.ic2cNoticePresenterProvider = ic2cNoticePresenterProvider;
  }

  public static MembersInjector<C2cNoticeActivity> create(
      Provider<IC2cNoticePresenter> ic2cNoticePresenterProvider) {
    return new C2cNoticeActivity_MembersInjector(ic2cNoticePresenterProvider);
  }

  @Override
  public void injectMembers(C2cNoticeActivity instance) {
    // A value is fetched from the provider on every call; whether it is a new or a shared instance
    // depends on the provider.
    injectIc2cNoticePresenter(instance, ic2cNoticePresenterProvider.get());
  }

  public static void injectIc2cNoticePresenter(C2cNoticeActivity instance,
      IC2cNoticePresenter ic2cNoticePresenter) {
    instance.ic2cNoticePresenter = ic2cNoticePresenter;
  }
}
