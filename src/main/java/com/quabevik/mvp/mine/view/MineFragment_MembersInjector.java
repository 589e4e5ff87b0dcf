package com.quabevik.mvp.mine.view;

import com.quabevik.mvp.mine.presenter.IMinePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the presenter field of a MineFragment. The field is assigned directly, so it must stay
 * non-private and in this package.
 */
public final class MineFragment_MembersInjector implements MembersInjector<MineFragment> {
  private final Provider<IMinePresenter> iMinePresenterProvider;

  public MineFragment_MembersInjector(Provider<IMinePresenter> iMinePresenterProvider) {
    this.iMinePresenterProvider = iMinePresenterProvider;
  }

  public static MembersInjector<MineFragment> create(Provider<IMinePresenter> iMinePresenterProvider) {
    return new MineFragment_MembersInjector(iMinePresenterProvider);
  }

  @Override
  public void injectMembers(MineFragment instance) {
    // Calls get() once for each injected fragment. Sharing depends on the provider.
    injectIMinePresenter(instance, iMinePresenterProvider.get());
  }

  public static void injectIMinePresenter(MineFragment instance, IMinePresenter iMinePresenter) {
    instance.iMinePresenter = iMinePresenter;
  }
}
