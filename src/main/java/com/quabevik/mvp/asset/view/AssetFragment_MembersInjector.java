/*
 * Dagger members injector for AssetFragment: it holds a provider of IAssetPresenter and, in
 * injectMembers, takes one instance from it and writes it straight into the fragment's
 * iAssetPresenter field, which is why that field cannot be private.
 */
package com.quabevik.mvp.asset.view;

import com.quabevik.mvp.asset.presenter.IAssetPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AssetFragment_MembersInjector implements MembersInjector<AssetFragment> {
  private final Provider<IAssetPresenter> iAssetPresenterProvider;

  public AssetFragment_MembersInjector(Provider<IAssetPresenter> iAssetPresenterProvider) {
    this.iAssetPresenterProvider = iAssetPresenterProvider;
  }

  public static MembersInjector<AssetFragment> create(
      Provider<IAssetPresenter> iAssetPresenterProvider) {
    return new AssetFragment_MembersInjector(iAssetPresenterProvider);
  }

  @Override
  public void injectMembers(AssetFragment instance) {
    injectIAssetPresenter(instance, iAssetPresenterProvider.get());
  }

  public static void injectIAssetPresenter(AssetFragment instance,
      IAssetPresenter iAssetPresenter) {
    // Direct field write from the same package; the provider decides whether a new or shared
    // presenter is returned.
    instance.iAssetPresenter = iAssetPresenter;
  }
}
