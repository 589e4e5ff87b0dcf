package com.quabevik.mvp.c2c.dagger2;

import com.quabevik.core.AppComponent;
import com.quabevik.mvp.c2c.presenter.IC2cPaySetPresenter;
import com.quabevik.mvp.c2c.view.PaySetActivity;
import com.quabevik.mvp.c2c.view.PaySetActivity_MembersInjector;

import dagger.internal.Preconditions;

/**
 * Holds only the module and AppComponent; nothing is cached, so each presenter() call builds a new
 * presenter.
 */
public final class DaggerC2cPaySetComponent implements C2cPaySetComponent {
  private C2cPaySetModule c2cPaySetModule;

  private AppComponent appComponent;

  private DaggerC2cPaySetComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // Only the two references are kept; the component stores no presenter.
    this.c2cPaySetModule = builder.c2cPaySetModule;
    this.appComponent = builder.appComponent;
  }

  @Override
  public PaySetActivity inject(PaySetActivity paySetActivity) {
    return injectPaySetActivity(paySetActivity);
  }

  @Override
  public IC2cPaySetPresenter presenter() {
    // Each call reads ApiService from AppComponent, null-checks it and builds a new presenter
    // through the PaySet factory's static method.
    return C2cPaySetModule_PaySetPresenterFactory.proxyPaySetPresenter(
        c2cPaySetModule, Preconditions.checkNotNull(
            appComponent.getApiService(),
            "Cannot return null from a non-@Nullable component method"));
  }

  private PaySetActivity injectPaySetActivity(PaySetActivity instance) {

    // Injection uses presenter(), so PaySetActivity receives its own presenter rather than one
    // held by the component.
    PaySetActivity_MembersInjector.injectIc2cPaySetPresenter(
        instance, presenter());

    return instance;
  }

  public static final class Builder {
    private C2cPaySetModule c2cPaySetModule;

    private AppComponent appComponent;


    private Builder() {
    }

    public Builder c2cPaySetModule(C2cPaySetModule c2cPaySetModule) {
      this.c2cPaySetModule = Preconditions.checkNotNull(c2cPaySetModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public C2cPaySetComponent build() {
      // Throws IllegalStateException for an unset module or AppComponent. The setters already
      // refuse null, so an unset value is the only failing case.
      if (c2cPaySetModule == null) {
        throw new IllegalStateException(C2cPaySetModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerC2cPaySetComponent(this);
    }
  }
}
