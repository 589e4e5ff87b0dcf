/*
 * Implements C2cAppealComponent from a C2cAppealModule and an AppComponent that callers pass in.
 * Callers get a Builder, set both, and call build, which refuses to proceed if either is missing.
 * presenter asks AppComponent for the ApiService and hands it to the module through the factory's
 * static proxy. inject calls presenter and stores the result in the activity; nothing is cached,
 * so each call makes a new presenter.
 */
package com.quabevik.mvp.c2c.dagger2;

import com.quabevik.core.AppComponent;
import com.quabevik.mvp.c2c.presenter.IC2cAppealPresenter;
import com.quabevik.mvp.c2c.view.C2cAppealActivity;
import com.quabevik.mvp.c2c.view.C2cAppealActivity_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerC2cAppealComponent implements C2cAppealComponent {
  private C2cAppealModule c2cAppealModule;

  private AppComponent appComponent;

  private DaggerC2cAppealComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Copies the builder's references; build has already checked that both are non-null, so later
   * methods use them without checks.
   */
  private void initialize(final Builder builder) {
    this.c2cAppealModule = builder.c2cAppealModule;
    this.appComponent = builder.appComponent;
  }

  @Override
  public C2cAppealActivity inject(C2cAppealActivity c2cAppealActivity) {
    return injectC2cAppealActivity(c2cAppealActivity);
  }

  @Override
  public IC2cAppealPresenter presenter() {
    // A null ApiService from AppComponent throws a NullPointerException here, before the module is
    // called.
    return C2cAppealModule_C2cAppealPresenterFactory.proxyC2cAppealPresenter(
        c2cAppealModule, Preconditions.checkNotNull(
            appComponent.getApiService(),
            "Cannot return null from a non-@Nullable component method"));
  }

  private C2cAppealActivity injectC2cAppealActivity(C2cAppealActivity instance) {

    // The activity receives a presenter built just for this call, distinct from any returned by
    // later presenter calls.
    C2cAppealActivity_MembersInjector.injectIc2cAppealPresenter(
        instance, presenter());

    return instance;
  }

  public static final class Builder {
    private C2cAppealModule c2cAppealModule;

    private AppComponent appComponent;


    private Builder() {
    }

    public Builder c2cAppealModule(C2cAppealModule c2cAppealModule) {
      // A null module fails here, in the setter, with a NullPointerException rather than at build.
      this.c2cAppealModule = Preconditions.checkNotNull(c2cAppealModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public C2cAppealComponent build() {
      // The module is checked first, so with both missing the exception names C2cAppealModule.
      if (c2cAppealModule == null) {
        throw new IllegalStateException(C2cAppealModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerC2cAppealComponent(this);
    }
  }
}
