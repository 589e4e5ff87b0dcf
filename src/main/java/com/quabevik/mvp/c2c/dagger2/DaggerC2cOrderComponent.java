package com.quabevik.mvp.c2c.dagger2;

import com.quabevik.core.AppComponent;
import com.quabevik.mvp.c2c.presenter.IC2cOrderFragmentPresenter;
import com.quabevik.mvp.c2c.view.C2cOrderFragment;
import com.quabevik.mvp.c2c.view.C2cOrderFragment_MembersInjector;

import dagger.internal.Preconditions;

/**
 * Holds only the module and AppComponent; nothing is cached, so each presenter() call builds a new
 * presenter.
 */
public final class DaggerC2cOrderComponent implements C2cOrderComponent {
  private C2cOrderModule c2cOrderModule;

  private AppComponent appComponent;

  private DaggerC2cOrderComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // Runs only from the constructor, after build() has checked both values, so neither field is
    // null afterwards.
    this.c2cOrderModule = builder.c2cOrderModule;
    this.appComponent = builder.appComponent;
  }

  @Override
  public C2cOrderFragment inject(C2cOrderFragment c2cOrderFragment) {
    return injectC2cOrderFragment(c2cOrderFragment);
  }

  @Override
  public IC2cOrderFragmentPresenter presenter() {
    // Unscoped: every call reads ApiService from AppComponent again and builds a new order
    // presenter. A null ApiService throws NullPointerException.
    return C2cOrderModule_C2cOrderPresenterFactory.proxyC2cOrderPresenter(
        c2cOrderModule, Preconditions.checkNotNull(
            appComponent.getApiService(),
            "Cannot return null from a non-@Nullable component method"));
  }

  private C2cOrderFragment injectC2cOrderFragment(C2cOrderFragment instance) {

    // The fragment gets the result of presenter(), so it never shares a presenter with another
    // caller.
    C2cOrderFragment_MembersInjector.injectIc2cOrderFragmentPresenter(
        instance, presenter());

    return instance;
  }

  public static final class Builder {
    private C2cOrderModule c2cOrderModule;

    private AppComponent appComponent;


    private Builder() {
    }

    public Builder c2cOrderModule(C2cOrderModule c2cOrderModule) {
      this.c2cOrderModule = Preconditions.checkNotNull(c2cOrderModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public C2cOrderComponent build() {
      // Checked in this order, so when both are missing the module is the one reported.
      if (c2cOrderModule == null) {
        throw new IllegalStateException(C2cOrderModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerC2cOrderComponent(this);
    }
  }
}
