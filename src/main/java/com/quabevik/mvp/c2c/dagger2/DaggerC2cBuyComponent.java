/*
 * Implements C2cBuyComponent from a C2cBuyModule and an AppComponent set on a Builder, both
 * required before build succeeds. presenter fetches the ApiService from AppComponent and passes
 * it, with the module, to C2cBuyModule_C2cBuyListPresenterFactory's static proxy. inject runs
 * presenter and hands the result to C2cBuyActivity_MembersInjector. Because nothing is stored,
 * each presenter or inject call yields a new presenter.
 */
package com.quabevik.mvp.c2c.dagger2;

import com.quabevik.core.AppComponent;
import com.quabevik.mvp.c2c.presenter.IC2cBuyPresenter;
import com.quabevik.mvp.c2c.view.C2cBuyActivity;
import com.quabevik.mvp.c2c.view.C2cBuyActivity_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerC2cBuyComponent implements C2cBuyComponent {
  private C2cBuyModule c2cBuyModule;

  private AppComponent appComponent;

  private DaggerC2cBuyComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Only copies references; the null checks happen earlier, in the setters and in build.
   */
  private void initialize(final Builder builder) {
    this.c2cBuyModule = builder.c2cBuyModule;
    this.appComponent = builder.appComponent;
  }

  @Override
  public C2cBuyActivity inject(C2cBuyActivity c2cBuyActivity) {
    return injectC2cBuyActivity(c2cBuyActivity);
  }

  @Override
  public IC2cBuyPresenter presenter() {
    // A null from getApiService raises a NullPointerException with this message before the module
    // method runs.
    return C2cBuyModule_C2cBuyListPresenterFactory.proxyC2cBuyListPresenter(
        c2cBuyModule, Preconditions.checkNotNull(
            appComponent.getApiService(),
            "Cannot return null from a non-@Nullable component method"));
  }

  private C2cBuyActivity injectC2cBuyActivity(C2cBuyActivity instance) {

    // Sets the activity's presenter by calling presenter, so injecting one activity twice gives it
    // two different presenters in turn.
    C2cBuyActivity_MembersInjector.injectIc2cBuyPresenter(
        instance, presenter());

    return instance;
  }

  public static final class Builder {
    private C2cBuyModule c2cBuyModule;

    private AppComponent appComponent;


    private Builder() {
    }

    public Builder c2cBuyModule(C2cBuyModule c2cBuyModule) {
      // Rejects null immediately with a NullPointerException, so build's null test only catches a
      // setter that was never called.
      this.c2cBuyModule = Preconditions.checkNotNull(c2cBuyModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public C2cBuyComponent build() {
      // Checked before appComponent, so if neither was set the message names C2cBuyModule.
      if (c2cBuyModule == null) {
        throw new IllegalStateException(C2cBuyModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerC2cBuyComponent(this);
    }
  }
}
