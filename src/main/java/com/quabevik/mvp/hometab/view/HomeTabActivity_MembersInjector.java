package com.quabevik.mvp.hometab.view;

import com.quabevik.mvp.hometab.presenter.IHomeTabPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills HomeTabActivity's presenter field from a provider, one new get() per injectMembers call.
 */
public final class HomeTabActivity_MembersInjector implements MembersInjector<HomeTabActivity> {
  /**
   * Held unresolved, so the presenter is only obtained when injectMembers runs.
   */
  private final Provider<IHomeTabPresenter> iHomeTabPresenterProvider;

  public HomeTabActivity_MembersInjector(Provider<IHomeTabPresenter> iHomeTabPresenterProvider) {
    this.iHomeTabPresenterProvider = iHomeTabPresenterProvider;
  }

  public static MembersInjector<HomeTabActivity> create(
      Provider<IHomeTabPresenter> iHomeTabPresenterProvider) {
    return new HomeTabActivity_MembersInjector(iHomeTabPresenterProvider);
  }

  @Override
  public void injectMembers(HomeTabActivity instance) {
    injectIHomeTabPresenter(instance, iHomeTabPresenterProvider.get());
  }

  /**
   * Static so a component can set a presenter it already has without building this injector.
   */
  public static void injectIHomeTabPresenter(
      HomeTabActivity instance, IHomeTabPresenter iHomeTabPresenter) {
    // Writes the field directly, so it must not be private in HomeTabActivity.
    instance.iHomeTabPresenter = iHomeTabPresenter;
  }
}
