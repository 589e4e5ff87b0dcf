package com.quabevik.mvp.mine.view;

import com.quabevik.mvp.mine.presenter.IDistributeRecordPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DistributeRecordActivity_MembersInjector implements MembersInjector<DistributeRecordActivity> {
  private final Provider<IDistributeRecordPresenter> iDistributeRecordPresenterProvider;

  public DistributeRecordActivity_MembersInjector(Provider<IDistributeRecordPresenter> iDistributeRecordPresenterProvider) {
    this.iDistributeRecordPresenterProvider = iDistributeRecordPresenterProvider;
  }

  public static MembersInjector<DistributeRecordActivity> create(Provider<IDistributeRecordPresenter> iDistributeRecordPresenterProvider) {
    return new DistributeRecordActivity_MembersInjector(iDistributeRecordPresenterProvider);
  }

  @Override
  public void injectMembers(DistributeRecordActivity instance) {
    // The provider decides whether each injection gets a new presenter or a shared one.
    injectIDistributeRecordPresenter(instance, iDistributeRecordPresenterProvider.get());
  }

  public static void injectIDistributeRecordPresenter(DistributeRecordActivity instance, IDistributeRecordPresenter iDistributeRecordPresenter) {
    instance.iDistributeRecordPresenter = iDistributeRecordPresenter;
  }
}
