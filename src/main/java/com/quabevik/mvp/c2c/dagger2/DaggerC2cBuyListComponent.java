/*
 * Implements C2cBuyListComponent using a C2cBuyListModule and an AppComponent that the Builder
 * collects and build verifies. presenter obtains the ApiService from AppComponent, checks it for
 * null, and passes it to C2cBuyListModule_C2cBuyListPresenterFactory's static proxy, which calls
 * the module. inject reuses presenter to fill the fragment through
 * C2cBuyListFragment_MembersInjector. No presenter is retained, so each presenter or inject call
 * constructs a fresh one.
 */
package com.quabevik.mvp.c2c.dagger2;

import com.quabevik.core.AppComponent;
import com.quabevik.mvp.c2c.presenter.IC2cBuyListPresenter;
import com.quabevik.mvp.c2c.view.C2cBuyListFragment;
import com.quabevik.mvp.c2c.view.C2cBuyListFragment_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerC2cBuyListComponent implements C2cBuyListComponent {
  private C2cBuyListModule c2cBuyListModule;

  private AppComponent appComponent;

  private DaggerC2cBuyListComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Plain reference copy; build has already ensured neither value is null.
   */
  private void initialize(final Builder builder) {
    this.c2cBuyListModule = builder.c2cBuyListModule;
    this.appComponent = builder.appComponent;
  }

  @Override
  public C2cBuyListFragment inject(C2cBuyListFragment c2cBuyListFragment) {
    return injectC2cBuyListFragment(c2cBuyListFragment);
  }

  @Override
  public IC2cBuyListPresenter presenter() {
    // AppComponent returning a null ApiService causes a NullPointerException here, with the
    // message below, instead of passing null into the module.
    return C2cBuyListModule_C2cBuyListPresenterFactory.proxyC2cBuyListPresenter(
        c2cBuyListModule, Preconditions.checkNotNull(
            appComponent.getApiService(),
            "Cannot return null from a non-@Nullable component method"));
  }

  private C2cBuyListFragment injectC2cBuyListFragment(C2cBuyListFragment instance) {

    // The fragment gets a new presenter built during this call, not one shared with other
    // presenter callers.
    C2cBuyListFragment_MembersInjector.injectIc2cBuyListPresenter(
        instance, presenter());

    return instance;
  }

  public static final class Builder {
    private C2cBuyListModule c2cBuyListModule;

    private AppComponent appComponent;


    private Builder() {
    }

    public Builder c2cBuyListModule(C2cBuyListModule c2cBuyListModule) {
      // A null argument throws a NullPointerException at once, so the field stays null only if
      // this setter is never called.
      this.c2cBuyListModule = Preconditions.checkNotNull(c2cBuyListModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public C2cBuyListComponent build() {
      // Tested before appComponent; if both are absent the exception mentions C2cBuyListModule
      // only.
      if (c2cBuyListModule == null) {
        throw new IllegalStateException(C2cBuyListModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerC2cBuyListComponent(this);
    }
  }
}
