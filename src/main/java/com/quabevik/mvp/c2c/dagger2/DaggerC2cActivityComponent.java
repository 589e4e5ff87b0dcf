package com.quabevik.mvp.c2c.dagger2;

import com.quabevik.core.AppComponent;
import com.quabevik.mvp.c2c.presenter.IC2cPresenter;
import com.quabevik.mvp.c2c.view.C2cActivity;
import com.quabevik.mvp.c2c.view.C2cActivity_MembersInjector;

import dagger.internal.Preconditions;

/**
 * Holds only the module and AppComponent; nothing is cached, so each presenter() call builds a new
 * presenter.
 */
public final class DaggerC2cActivityComponent implements C2cActivityComponent {
  private C2cActivityModule c2cActivityModule;

  private AppComponent appComponent;

  private DaggerC2cActivityComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Copies the builder's references once. build() has already checked both, so neither field is
   * null afterwards.
   */
  private void initialize(final Builder builder) {
    this.c2cActivityModule = builder.c2cActivityModule;
    this.appComponent = builder.appComponent;
  }

  @Override
  public C2cActivity inject(C2cActivity c2cActivity) {
    return injectC2cActivity(c2cActivity);
  }

  @Override
  public IC2cPresenter presenter() {
    // AppComponent's ApiService is checked on every call, so a null throws NullPointerException
    // here rather than reaching the presenter.
    return C2cActivityModule_C2cPresenterFactory.proxyC2cPresenter(
        c2cActivityModule, Preconditions.checkNotNull(
            appComponent.getApiService(),
            "Cannot return null from a non-@Nullable component method"));
  }

  private C2cActivity injectC2cActivity(C2cActivity instance) {

    // The activity gets its own presenter from presenter(); a later presenter() call returns a
    // different instance.
    C2cActivity_MembersInjector.injectIc2cPresenter(
        instance, presenter());

    return instance;
  }

  public static final class Builder {
    private C2cActivityModule c2cActivityModule;

    private AppComponent appComponent;


    private Builder() {
    }

    public Builder c2cActivityModule(C2cActivityModule c2cActivityModule) {
      this.c2cActivityModule = Preconditions.checkNotNull(c2cActivityModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public C2cActivityComponent build() {
      // A missing dependency throws IllegalStateException naming its class; the module is checked
      // first.
      if (c2cActivityModule == null) {
        throw new IllegalStateException(C2cActivityModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerC2cActivityComponent(this);
    }
  }
}
