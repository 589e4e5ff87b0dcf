/*
 * Assigns CandyActivity's presenter field from a Dagger Provider. injectMembers asks the provider
 * for an ICandyPresenter on each call and passes it to the static injectICandyPresenter, which
 * writes the package-visible field directly. create is a static factory that does the same as the
 * constructor.
 */
package com.quabevik.mvp.activity.view;

import com.quabevik.mvp.activity.presenter.ICandyPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CandyActivity_MembersInjector implements MembersInjector<CandyActivity> {
  private final Provider<ICandyPresenter> iCandyPresenterProvider;

  public CandyActivity_MembersInjector(Provider<ICandyPresenter> iCandyPresenterProvider) {
    this.iCandyPresenterProvider = iCandyPresenterProvider;
  }

  public static MembersInjector<CandyActivity> create(
      Provider<ICandyPresenter> iCandyPresenterProvider) {
    return new CandyActivity_MembersInjector(iCandyPresenterProvider);
  }

  @Override
  public void injectMembers(CandyActivity instance) {
    injectICandyPresenter(instance, iCandyPresenterProvider.get());
  }

  public static void injectICandyPresenter(
      CandyActivity instance, ICandyPresenter iCandyPresenter) {
    instance.iCandyPresenter = iCandyPresenter;
  }
}
