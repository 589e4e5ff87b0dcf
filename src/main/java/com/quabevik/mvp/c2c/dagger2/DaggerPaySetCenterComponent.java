package com.quabevik.mvp.c2c.dagger2;

import com.quabevik.core.AppComponent;
import com.quabevik.mvp.c2c.presenter.IPaySetCenterPresenter;
import com.quabevik.mvp.c2c.view.PaySetCenterActivity;
import com.quabevik.mvp.c2c.view.PaySetCenterActivity_MembersInjector;

import dagger.internal.Preconditions;

/**
 * Holds only the module and AppComponent; nothing is cached, so each presenter() call builds a new
 * presenter.
 */
public final class DaggerPaySetCenterComponent implements PaySetCenterComponent {
  private PaySetCenterModule paySetCenterModule;

  private AppComponent appComponent;

  private DaggerPaySetCenterComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // Copied once from the builder; build() has already made sure both are non-null.
    this.paySetCenterModule = builder.paySetCenterModule;
    this.appComponent = builder.appComponent;
  }

  @Override
  public PaySetCenterActivity inject(PaySetCenterActivity paySetCenterActivity) {
    return injectPaySetCenterActivity(paySetCenterActivity);
  }

  @Override
  public IPaySetCenterPresenter presenter() {
    // Every call reads ApiService again and null-checks it, throwing NullPointerException on null.
    // It then builds a new presenter through the PaySetCenter factory.
    return PaySetCenterModule_PaySetCenterPresenterFactory.proxyPaySetCenterPresenter(
        paySetCenterModule, Preconditions.checkNotNull(
            appComponent.getApiService(),
            "Cannot return null from a non-@Nullable component method"));
  }

  private PaySetCenterActivity injectPaySetCenterActivity(PaySetCenterActivity instance) {

    // presenter() runs during injection, so the activity's presenter is newly built and not
    // shared.
    PaySetCenterActivity_MembersInjector.injectIPaySetCenterPresenter(
        instance, presenter());

    return instance;
  }

  public static final class Builder {
    private PaySetCenterModule paySetCenterModule;

    private AppComponent appComponent;


    private Builder() {
    }

    public Builder paySetCenterModule(PaySetCenterModule paySetCenterModule) {
      // Refuses null at once, so build() only has to detect a setter that was never called.
      this.paySetCenterModule = Preconditions.checkNotNull(paySetCenterModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public PaySetCenterComponent build() {
      // Throws IllegalStateException naming the class when the module was never set.
      if (paySetCenterModule == null) {
        throw new IllegalStateException(PaySetCenterModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPaySetCenterComponent(this);
    }
  }
}
