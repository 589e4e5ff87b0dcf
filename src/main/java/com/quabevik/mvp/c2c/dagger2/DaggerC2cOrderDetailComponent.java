package com.quabevik.mvp.c2c.dagger2;

import com.quabevik.core.AppComponent;
import com.quabevik.mvp.c2c.presenter.IC2cOrderDetailPresenter;
import com.quabevik.mvp.c2c.view.C2cOrderDetailActivity;
import com.quabevik.mvp.c2c.view.C2cOrderDetailActivity_MembersInjector;

import dagger.internal.Preconditions;

/**
 * Holds only the module and AppComponent; nothing is cached, so each presenter() call builds a new
 * presenter.
 */
public final class DaggerC2cOrderDetailComponent implements C2cOrderDetailComponent {
  private C2cOrderDetailModule c2cOrderDetailModule;

  private AppComponent appComponent;

  private DaggerC2cOrderDetailComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // build() rejects a missing module or AppComponent first, so these assignments always copy
    // non-null values.
    this.c2cOrderDetailModule = builder.c2cOrderDetailModule;
    this.appComponent = builder.appComponent;
  }

  @Override
  public C2cOrderDetailActivity inject(C2cOrderDetailActivity c2cOrderDetailActivity) {
    return injectC2cOrderDetailActivity(c2cOrderDetailActivity);
  }

  @Override
  public IC2cOrderDetailPresenter presenter() {
    // A null ApiService from AppComponent throws NullPointerException here, before the module is
    // called. A valid one gives a new presenter on every call.
    return C2cOrderDetailModule_C2cOrderDetailPresenterFactory.proxyC2cOrderDetailPresenter(
        c2cOrderDetailModule, Preconditions.checkNotNull(
            appComponent.getApiService(),
            "Cannot return null from a non-@Nullable component method"));
  }

  private C2cOrderDetailActivity injectC2cOrderDetailActivity(C2cOrderDetailActivity instance) {

    // presenter() is called during injection, so the activity's presenter is a new instance,
    // distinct from any later presenter() result.
    C2cOrderDetailActivity_MembersInjector.injectIc2cOrderDetailPresenter(
        instance, presenter());

    return instance;
  }

  public static final class Builder {
    private C2cOrderDetailModule c2cOrderDetailModule;

    private AppComponent appComponent;


    private Builder() {
    }

    public Builder c2cOrderDetailModule(C2cOrderDetailModule c2cOrderDetailModule) {
      // Null is refused at once; calling the setter twice keeps the last module.
      this.c2cOrderDetailModule = Preconditions.checkNotNull(c2cOrderDetailModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public C2cOrderDetailComponent build() {
      if (c2cOrderDetailModule == null) {
        throw new IllegalStateException(C2cOrderDetailModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerC2cOrderDetailComponent(this);
    }
  }
}
