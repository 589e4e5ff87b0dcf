package com.quabevik.mvp.c2c.dagger2;

import com.quabevik.core.AppComponent;
import com.quabevik.mvp.c2c.presenter.IC2cNoticePresenter;
import com.quabevik.mvp.c2c.view.C2cNoticeActivity;
import com.quabevik.mvp.c2c.view.C2cNoticeActivity_MembersInjector;

import dagger.internal.Preconditions;

/**
 * Holds only the module and AppComponent; nothing is cached, so each presenter() call builds a new
 * presenter.
 */
public final class DaggerC2cNoticeComponent implements C2cNoticeComponent {
  private C2cNoticeModule c2cNoticeModule;

  private AppComponent appComponent;

  private DaggerC2cNoticeComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // Copies both references from the builder. No other field exists, so there is no state to
    // reset between calls.
    this.c2cNoticeModule = builder.c2cNoticeModule;
    this.appComponent = builder.appComponent;
  }

  @Override
  public C2cNoticeActivity inject(C2cNoticeActivity c2cNoticeActivity) {
    return injectC2cNoticeActivity(c2cNoticeActivity);
  }

  @Override
  public IC2cNoticePresenter presenter() {
    // ApiService is fetched from AppComponent on every call and must be non-null, or checkNotNull
    // throws NullPointerException with the message below.
    return C2cNoticeModule_C2cNoticePresenterFactory.proxyC2cNoticePresenter(
        c2cNoticeModule, Preconditions.checkNotNull(
            appComponent.getApiService(),
            "Cannot return null from a non-@Nullable component method"));
  }

  private C2cNoticeActivity injectC2cNoticeActivity(C2cNoticeActivity instance) {

    // Each injection builds a new presenter through presenter(); injecting the same activity twice
    // hands it a second one.
    C2cNoticeActivity_MembersInjector.injectIc2cNoticePresenter(
        instance, presenter());

    return instance;
  }

  public static final class Builder {
    private C2cNoticeModule c2cNoticeModule;

    private AppComponent appComponent;


    private Builder() {
    }

    public Builder c2cNoticeModule(C2cNoticeModule c2cNoticeModule) {
      // Null is rejected at the setter, so build() only has to catch a setter that was never
      // called.
      this.c2cNoticeModule = Preconditions.checkNotNull(c2cNoticeModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public C2cNoticeComponent build() {
      if (c2cNoticeModule == null) {
        throw new IllegalStateException(C2cNoticeModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerC2cNoticeComponent(this);
    }
  }
}
