/*
 * Sets SearchActivity's injected presenter field. injectMembers takes one ISearchPresenter from
 * the provider per call and assigns it through the static injectISearchPresenter. The field is
 * written directly, so it must stay non-private and in this package.
 */
package com.quabevik.mvp.search.view;

import com.quabevik.mvp.search.presenter.ISearchPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchActivity_MembersInjector implements MembersInjector<SearchActivity> {
  private final Provider<ISearchPresenter> iSearchPresenterProvider;

  public SearchActivity_MembersInjector(Provider<ISearchPresenter> iSearchPresenterProvider) {
    this.iSearchPresenterProvider = iSearchPresenterProvider;
  }

  public static MembersInjector<SearchActivity> create(
      Provider<ISearchPresenter> iSearchPresenterProvider) {
    return new SearchActivity_MembersInjector(iSearchPresenterProvider);
  }

  @Override
  public void injectMembers(SearchActivity instance) {
    // Each injection calls the provider; with the unscoped SearchModule binding, that builds a new
    // SearchPresenter.
    injectISearchPresenter(instance, iSearchPresenterProvider.get());
  }

  public static void injectISearchPresenter(SearchActivity instance,
      ISearchPresenter iSearchPresenter) {
    instance.iSearchPresenter = iSearchPresenter;
  }
}
