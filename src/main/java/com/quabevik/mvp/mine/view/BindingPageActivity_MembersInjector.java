/*
 * Fills BindingPageActivity's iBindingPagePresenter field for Dagger. create only wraps the
 * provider. The static setter can also assign an existing presenter directly, without going
 * through the provider.
 */
package com.quabevik.mvp.mine.view;

import com.quabevik.mvp.mine.presenter.IBindingPagePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BindingPageActivity_MembersInjector implements MembersInjector<BindingPageActivity> {
  private final Provider<IBindingPagePresenter> iBindingPagePresenterProvider;

  public BindingPageActivity_MembersInjector(
      Provider<IBindingPagePresenter> iBindingPagePresenterProvider) {
    this.iBindingPagePresenterProvider = iBindingPagePresenterProvider;
  }

  public static MembersInjector<BindingPageActivity> create(
      Provider<IBindingPagePresenter> iBindingPagePresenterProvider) {
    return new BindingPageActivity_MembersInjector(iBindingPagePresenterProvider);
  }

  @Override
  public void injectMembers(BindingPageActivity instance) {
    // A presenter is fetched from the provider on every call, so repeated injection may assign a
    // different instance.
    injectIBindingPagePresenter(instance, iBindingPagePresenterProvider.get());
  }

  public static void injectIBindingPagePresenter(BindingPageActivity instance,
      IBindingPagePresenter iBindingPagePresenter) {
    instance.iBindingPagePresenter = iBindingPagePresenter;
  }
}
