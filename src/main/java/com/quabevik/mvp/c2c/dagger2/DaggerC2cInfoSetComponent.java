package com.quabevik.mvp.c2c.dagger2;

import com.quabevik.core.AppComponent;
import com.quabevik.mvp.c2c.presenter.IC2cInfoSetPresenter;
import com.quabevik.mvp.c2c.view.C2CInfoSetViewActivity;
import com.quabevik.mvp.c2c.view.C2CInfoSetViewActivity_MembersInjector;

import dagger.internal.Preconditions;

/**
 * Holds only the module and AppComponent; nothing is cached, so each presenter() call builds a new
 * presenter.
 */
public final class DaggerC2cInfoSetComponent implements C2cInfoSetComponent {
  private C2cInfoSetModule c2cInfoSetModule;

  private AppComponent appComponent;

  private DaggerC2cInfoSetComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // Runs once from the constructor. build() has already rejected a missing module or
    // AppComponent, so both fields are non-null here.
    this.c2cInfoSetModule = builder.c2cInfoSetModule;
    this.appComponent = builder.appComponent;
  }

  @Override
  public C2CInfoSetViewActivity inject(C2CInfoSetViewActivity c2CInfoSetViewActivity) {
    return injectC2CInfoSetViewActivity(c2CInfoSetViewActivity);
  }

  @Override
  public IC2cInfoSetPresenter presenter() {
    // getApiService() is called and null-checked on every call. A null throws NullPointerException
    // before the module is asked for a presenter.
    return C2cInfoSetModule_C2cPresenterFactory.proxyC2cPresenter(
        c2cInfoSetModule, Preconditions.checkNotNull(
            appComponent.getApiService(),
            "Cannot return null from a non-@Nullable component method"));
  }

  private C2CInfoSetViewActivity injectC2CInfoSetViewActivity(C2CInfoSetViewActivity instance) {

    // Injection calls presenter() itself, so the activity holds a fresh presenter shared with no
    // other caller.
    C2CInfoSetViewActivity_MembersInjector.injectIc2cInfoSetPresenter(
        instance, presenter());

    return instance;
  }

  public static final class Builder {
    private C2cInfoSetModule c2cInfoSetModule;

    private AppComponent appComponent;


    private Builder() {
    }

    public Builder c2cInfoSetModule(C2cInfoSetModule c2cInfoSetModule) {
      this.c2cInfoSetModule = Preconditions.checkNotNull(c2cInfoSetModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public C2cInfoSetComponent build() {
      // Either missing dependency fails with IllegalStateException naming its class.
      if (c2cInfoSetModule == null) {
        throw new IllegalStateException(C2cInfoSetModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerC2cInfoSetComponent(this);
    }
  }
}
