/*
 * Injects members into C2cFragment for Dagger. create wraps a presenter Provider, and each
 * injectMembers call takes one IC2cPresenter from it and writes it into the fragment's
 * package-visible field.
 */
package com.quabevik.mvp.c2c.view;

import com.quabevik.mvp.c2c.presenter.IC2cPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class C2cFragment_MembersInjector implements MembersInjector<C2cFragment> {
  private final Provider<IC2cPresenter> ic2cPresenterProvider;

  public C2cFragment_MembersInjector(Provider<IC2cPresenter> ic2cPresenterProvider) {
    this.ic2cPresenterProvider = ic2cPresenterProvider;
  }

  public static MembersInjector<C2cFragment> create(Provider<IC2cPresenter> ic2cPresenterProvider) {
    return new C2cFragment_MembersInjector(ic2cPresenterProvider);
  }

  @Override
  public void injectMembers(C2cFragment instance) {
    // Calls get on every injection, so whether fragments share a presenter depends on the
    // provider's binding.
    injectIc2cPresenter(instance, ic2cPresenterProvider.get());
  }

  public static void injectIc2cPresenter(C2cFragment instance, IC2cPresenter ic2cPresenter) {
    instance.ic2cPresenter = ic2cPresenter;
  }
}
