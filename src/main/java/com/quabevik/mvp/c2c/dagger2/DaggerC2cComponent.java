/*
 * Implements C2cComponent over a C2cModule and an AppComponent, both supplied through the Builder
 * and required by build. presenter asks AppComponent for the ApiService, rejects null, and calls
 * C2cModule_C2cPresenterFactory's static proxy with the module. inject calls presenter and passes
 * the result to C2cFragment_MembersInjector. No instance is kept, so every presenter or inject
 * call produces a new presenter.
 */
package com.quabevik.mvp.c2c.dagger2;

import com.quabevik.core.AppComponent;
import com.quabevik.mvp.c2c.presenter.IC2cPresenter;
import com.quabevik.mvp.c2c.view.C2cFragment;
import com.quabevik.mvp.c2c.view.C2cFragment_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerC2cComponent implements C2cComponent {
  private C2cModule c2cModule;

  private AppComponent appComponent;

  private DaggerC2cComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Copies both references; build guarantees they are set before this runs.
   */
  private void initialize(final Builder builder) {
    this.c2cModule = builder.c2cModule;
    this.appComponent = builder.appComponent;
  }

  @Override
  public C2cFragment inject(C2cFragment c2cFragment) {
    return injectC2cFragment(c2cFragment);
  }

  @Override
  public IC2cPresenter presenter() {
    // Fails with a NullPointerException and the message below if AppComponent returns a null
    // ApiService.
    return C2cModule_C2cPresenterFactory.proxyC2cPresenter(
        c2cModule, Preconditions.checkNotNull(
            appComponent.getApiService(),
            "Cannot return null from a non-@Nullable component method"));
  }

  private C2cFragment injectC2cFragment(C2cFragment instance) {

    // The presenter stored in the fragment is created here and is not the one a later presenter
    // call returns.
    C2cFragment_MembersInjector.injectIc2cPresenter(
        instance, presenter());

    return instance;
  }

  public static final class Builder {
    private C2cModule c2cModule;

    private AppComponent appComponent;


    private Builder() {
    }

    public Builder c2cModule(C2cModule c2cModule) {
      // Null is refused here with a NullPointerException rather than being deferred to build.
      this.c2cModule = Preconditions.checkNotNull(c2cModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public C2cComponent build() {
      // Checked first, so when both are missing the error names C2cModule.
      if (c2cModule == null) {
        throw new IllegalStateException(C2cModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerC2cComponent(this);
    }
  }
}
