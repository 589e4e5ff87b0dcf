/*
 * Dagger members injector for C2cOrderFragment. It holds a provider for the fragment's presenter
 * and, on each injectMembers call, takes one instance from the provider and writes it straight
 * into the package-visible field. The static helper lets the generated component set the field
 * without creating an injector.
 */
package com.quabevik.mvp.c2c.view;

import com.quabevik.mvp.c2c.presenter.IC2cOrderFragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class C2cOrderFragment_MembersInjector implements MembersInjector<C2cOrderFragment> {
  private final Provider<IC2cOrderFragmentPresenter> ic2cOrderFragmentPresenterProvider;

  public C2cOrderFragment_MembersInjector(
      Provider<IC2cOrderFragmentPresenter> ic2cOrderFragmentPresenterProvider) {
    this.ic2cOrderFragmentPresenterProvider = ic2cOrderFragmentPresenterProvider;
  }

  public static MembersInjector<C2cOrderFragment> create(
      Provider<IC2cOrderFragmentPresenter> ic2cOrderFragmentPresenterProvider) {
    return new C2cOrderFragment_MembersInjector(ic2cOrderFragmentPresenterProvider);
  }

  @Override
  public void injectMembers(C2cOrderFragment instance) {
    // get is called once for each injection, so whether two fragments share a presenter depends on
    // how that binding is scoped.
    injectIc2cOrderFragmentPresenter(instance, ic2cOrderFragmentPresenterProvider.get());
  }

  public static void injectIc2cOrderFragmentPresenter(C2cOrderFragment instance,
      IC2cOrderFragmentPresenter ic2cOrderFragmentPresenter) {
    // A direct field write, which works because the field is package-private and this class is in
    // the same package.
    instance.ic2cOrderFragmentPresenter = ic2cOrderFragmentPresenter;
  }
}
