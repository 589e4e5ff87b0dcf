package com.quabevik.mvp.c2c.dagger2;

import com.quabevik.core.AppComponent;
import com.quabevik.mvp.c2c.presenter.IC2cSellListPresenter;
import com.quabevik.mvp.c2c.view.C2cSellListFragment;
import com.quabevik.mvp.c2c.view.C2cSellListFragment_MembersInjector;

import dagger.internal.Preconditions;

/**
 * Holds only the module and AppComponent; nothing is cached, so each presenter() call builds a new
 * presenter.
 */
public final class DaggerC2cSellListComponent implements C2cSellListComponent {
  private C2cSellListModule c2cSellListModule;

  private AppComponent appComponent;

  private DaggerC2cSellListComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // Assigned once after build()'s checks. Both fields stay non-null and are never reassigned.
    this.c2cSellListModule = builder.c2cSellListModule;
    this.appComponent = builder.appComponent;
  }

  @Override
  public C2cSellListFragment inject(C2cSellListFragment c2cSellListFragment) {
    return injectC2cSellListFragment(c2cSellListFragment);
  }

  @Override
  public IC2cSellListPresenter presenter() {
    // Reads ApiService on every call and rejects null with NullPointerException. The factory's
    // static method then builds a new sell-list presenter.
    return C2cSellListModule_C2cSellListPresenterFactory.proxyC2cSellListPresenter(
        c2cSellListModule, Preconditions.checkNotNull(
            appComponent.getApiService(),
            "Cannot return null from a non-@Nullable component method"));
  }

  private C2cSellListFragment injectC2cSellListFragment(C2cSellListFragment instance) {

    // Each injection calls presenter(), so the fragment gets a presenter of its own.
    C2cSellListFragment_MembersInjector.injectIc2cSellListPresenter(
        instance, presenter());

    return instance;
  }

  public static final class Builder {
    private C2cSellListModule c2cSellListModule;

    private AppComponent appComponent;


    private Builder() {
    }

    public Builder c2cSellListModule(C2cSellListModule c2cSellListModule) {
      this.c2cSellListModule = Preconditions.checkNotNull(c2cSellListModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public C2cSellListComponent build() {
      // Missing either dependency throws IllegalStateException naming it. The module is checked
      // first, so when both are unset only the module is reported.
      if (c2cSellListModule == null) {
        throw new IllegalStateException(C2cSellListModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerC2cSellListComponent(this);
    }
  }
}
