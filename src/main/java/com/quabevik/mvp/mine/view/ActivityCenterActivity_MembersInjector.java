package com.quabevik.mvp.mine.view;

import com.quabevik.mvp.mine.presenter.IActivityCenterPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the presenter field of ActivityCenterActivity from a Provider.
 */
public final class ActivityCenterActivity_MembersInjector implements MembersInjector<ActivityCenterActivity> {
  private final Provider<IActivityCenterPresenter> iActivityCenterPresenterProvider;

  public ActivityCenterActivity_MembersInjector(Provider<IActivityCenterPresenter> iActivityCenterPresenterProvider) {
    this.iActivityCenterPresenterProvider = iActivityCenterPresenterProvider;
  }

  public static MembersInjector<ActivityCenterActivity> create(Provider<IActivityCenterPresenter> iActivityCenterPresenterProvider) {
    return new ActivityCenterActivity_MembersInjector(iActivityCenterPresenterProvider);
  }

  @Override
  public void injectMembers(ActivityCenterActivity instance) {
    // get() runs on every injection. The provider's scope decides whether the instance is shared.
    injectIActivityCenterPresenter(instance, iActivityCenterPresenterProvider.get());
  }

  public static void injectIActivityCenterPresenter(ActivityCenterActivity instance, IActivityCenterPresenter iActivityCenterPresenter) {
    // Assigns the field directly, so iActivityCenterPresenter must stay visible within the
    // package.
    instance.iActivityCenterPresenter = iActivityCenterPresenter;
  }
}
