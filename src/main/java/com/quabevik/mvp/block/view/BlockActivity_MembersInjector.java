package com.quabevik.mvp.block.view;

import com.quabevik.mvp.block.presenter.IBlockPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets BlockActivity's injected presenter by assigning the field directly, so that field cannot be
 * private.
 */
public final class BlockActivity_MembersInjector implements MembersInjector<BlockActivity> {
  private final Provider<IBlockPresenter> iBlockPresenterProvider;

  public BlockActivity_MembersInjector(Provider<IBlockPresenter> iBlockPresenterProvider) {
    this.iBlockPresenterProvider = iBlockPresenterProvider;
  }

  public static MembersInjector<BlockActivity> create(
      Provider<IBlockPresenter> iBlockPresenterProvider) {
    return new BlockActivity_MembersInjector(iBlockPresenterProvider);
  }

  @Override
  public void injectMembers(BlockActivity instance) {
    // Calls get() on every injection; whether the same presenter comes back depends on the
    // provider's scope.
    injectIBlockPresenter(instance, iBlockPresenterProvider.get());
  }

  public static void injectIBlockPresenter(
      BlockActivity instance, IBlockPresenter iBlockPresenter) {
    instance.iBlockPresenter = iBlockPresenter;
  }
}
