/*
 * Wires ActivityCenterActivity to its presenter by combining an ActivityCenterModule and an
 * AppComponent collected through the nested Builder. build() rejects a missing module or
 * AppComponent, and the private constructor copies both into fields. From then on, inject() calls
 * presenter() and passes the result to ActivityCenterActivity_MembersInjector before returning the
 * same activity. presenter() does no caching: each call fetches ApiService from AppComponent and
 * runs the module's provides method, which creates a new presenter.
 */
package com.quabevik.mvp.mine.dagger2;

import com.quabevik.core.AppComponent;
import com.quabevik.mvp.mine.presenter.IActivityCenterPresenter;
import com.quabevik.mvp.mine.view.ActivityCenterActivity;
import com.quabevik.mvp.mine.view.ActivityCenterActivity_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerActivityCenterComponent implements ActivityCenterComponent {
  private AppComponent appComponent;

  private ActivityCenterModule activityCenterModule;

  /**
   * Private, so Builder.build() is the only way in, and both fields are non-null once set here.
   */
  private DaggerActivityCenterComponent(Builder builder) {

    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.activityCenterModule = builder.activityCenterModule;
    this.appComponent = builder.appComponent;
  }

  @Override
  public ActivityCenterActivity inject(ActivityCenterActivity activity) {
    return injectActivityCenterActivity(activity);
  }

  @Override
  public IActivityCenterPresenter presenter() {
    // A null ApiService from AppComponent fails here with NullPointerException before the module
    // runs.
    return ActivityCenterModule_ActivityCenterPresenterFactory.proxyActivityCenterPresenter(activityCenterModule, Preconditions.checkNotNull(appComponent.getApiService(), "Cannot return null from a non-@Nullable component method"));
  }

  private ActivityCenterActivity injectActivityCenterActivity(ActivityCenterActivity instance) {
    ActivityCenterActivity_MembersInjector.injectIActivityCenterPresenter(instance, presenter());
    return instance;
  }

  public static final class Builder {
    private ActivityCenterModule activityCenterModule;

    private AppComponent appComponent;

    private Builder() {}

    public ActivityCenterComponent build() {
      // The module is checked before AppComponent, so builder().build() with neither set reports
      // the module as missing.
      if (activityCenterModule == null) {
        throw new IllegalStateException(ActivityCenterModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerActivityCenterComponent(this);
    }

    public Builder activityCenterModule(ActivityCenterModule activityCenterModule) {
      this.activityCenterModule = Preconditions.checkNotNull(activityCenterModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
