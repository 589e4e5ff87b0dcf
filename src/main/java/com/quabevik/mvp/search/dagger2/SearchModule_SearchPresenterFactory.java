/*
 * Produces ISearchPresenter instances for Dagger by calling SearchModule.searchPresenter. get
 * delegates to the static provideInstance, which resolves the ApiService provider on each call and
 * passes the result to proxySearchPresenter. That method invokes the module and rejects a null
 * result.
 */
package com.quabevik.mvp.search.dagger2;

import com.quabevik.data.ApiService;
import com.quabevik.mvp.search.presenter.ISearchPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchModule_SearchPresenterFactory implements Factory<ISearchPresenter> {
  private final SearchModule module;

  private final Provider<ApiService> apiServiceProvider;

  public SearchModule_SearchPresenterFactory(
      SearchModule module, Provider<ApiService> apiServiceProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public ISearchPresenter get() {
    return provideInstance(module, apiServiceProvider);
  }

  public static ISearchPresenter provideInstance(
      SearchModule module, Provider<ApiService> apiServiceProvider) {
    // The provider is queried on every call, so whether the ApiService is shared depends on the
    // scope of its own binding.
    return proxySearchPresenter(module, apiServiceProvider.get());
  }

  public static SearchModule_SearchPresenterFactory create(
      SearchModule module, Provider<ApiService> apiServiceProvider) {
    return new SearchModule_SearchPresenterFactory(module, apiServiceProvider);
  }

  public static ISearchPresenter proxySearchPresenter(
      SearchModule instance, ApiService apiService) {
    // If the module method returns null, Preconditions.checkNotNull throws a NullPointerException
    // with this message.
    return Preconditions.checkNotNull(
        instance.searchPresenter(apiService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
