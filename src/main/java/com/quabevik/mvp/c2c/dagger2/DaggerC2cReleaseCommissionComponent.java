package com.quabevik.mvp.c2c.dagger2;

import com.quabevik.core.AppComponent;
import com.quabevik.mvp.c2c.presenter.IC2cReleaseCommissionPresenter;
import com.quabevik.mvp.c2c.view.C2cReleaseCommissionActivity;
import com.quabevik.mvp.c2c.view.C2cReleaseCommissionActivity_MembersInjector;

import dagger.internal.Preconditions;

/**
 * Holds only the module and AppComponent; nothing is cached, so each presenter() call builds a new
 * presenter.
 */
public final class DaggerC2cReleaseCommissionComponent implements C2cReleaseCommissionComponent {
  private C2cReleaseCommissionModule c2cReleaseCommissionModule;

  private AppComponent appComponent;

  private DaggerC2cReleaseCommissionComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // Called once from the constructor after build() has verified both values, so these fields
    // stay non-null for the component's life.
    this.c2cReleaseCommissionModule = builder.c2cReleaseCommissionModule;
    this.appComponent = builder.appComponent;
  }

  @Override
  public C2cReleaseCommissionActivity inject(C2cReleaseCommissionActivity c2cReleaseCommissionActivity) {
    return injectC2cReleaseCommissionActivity(c2cReleaseCommissionActivity);
  }

  @Override
  public IC2cReleaseCommissionPresenter presenter() {
    // No caching: each call fetches ApiService and throws NullPointerException if it is null.
    // Otherwise it returns a presenter newly built by the module.
    return C2cReleaseCommissionModule_C2cPresenterFactory.proxyC2cPresenter(
        c2cReleaseCommissionModule, Preconditions.checkNotNull(
            appComponent.getApiService(),
            "Cannot return null from a non-@Nullable component method"));
  }

  private C2cReleaseCommissionActivity injectC2cReleaseCommissionActivity(C2cReleaseCommissionActivity instance) {

    // The injected presenter is a fresh one from presenter(), and the component keeps no reference
    // to it.
    C2cReleaseCommissionActivity_MembersInjector.injectIc2cReleaseCommissionPresenter(
        instance, presenter());

    return instance;
  }

  public static final class Builder {
    private C2cReleaseCommissionModule c2cReleaseCommissionModule;

    private AppComponent appComponent;


    private Builder() {
    }

    public Builder c2cReleaseCommissionModule(C2cReleaseCommissionModule c2cReleaseCommissionModule) {
      // A null module fails here with NullPointerException, so build() only checks for a setter
      // that was never called.
      this.c2cReleaseCommissionModule = Preconditions.checkNotNull(c2cReleaseCommissionModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public C2cReleaseCommissionComponent build() {
      if (c2cReleaseCommissionModule == null) {
        throw new IllegalStateException(C2cReleaseCommissionModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerC2cReleaseCommissionComponent(this);
    }
  }
}
