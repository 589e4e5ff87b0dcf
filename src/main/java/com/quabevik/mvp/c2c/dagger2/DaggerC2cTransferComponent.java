package com.quabevik.mvp.c2c.dagger2;

import com.quabevik.core.AppComponent;
import com.quabevik.mvp.c2c.presenter.IC2cTransferPresenter;
import com.quabevik.mvp.c2c.view.C2cTransferActivity;
import com.quabevik.mvp.c2c.view.C2cTransferActivity_MembersInjector;

import dagger.internal.Preconditions;

/**
 * Holds only the module and AppComponent; nothing is cached, so each presenter() call builds a new
 * presenter.
 */
public final class DaggerC2cTransferComponent implements C2cTransferComponent {
  private C2cTransferModule c2cTransferModule;

  private AppComponent appComponent;

  private DaggerC2cTransferComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // build() rejects a missing module or AppComponent first, so these fields are non-null from
    // here on.
    this.c2cTransferModule = builder.c2cTransferModule;
    this.appComponent = builder.appComponent;
  }

  @Override
  public C2cTransferActivity inject(C2cTransferActivity c2cTransferActivity) {
    return injectC2cTransferActivity(c2cTransferActivity);
  }

  @Override
  public IC2cTransferPresenter presenter() {
    // ApiService is requested and null-checked on every call. A null throws NullPointerException;
    // otherwise a new transfer presenter is built.
    return C2cTransferModule_C2cTransferPresenterFactory.proxyC2cTransferPresenter(
        c2cTransferModule, Preconditions.checkNotNull(
            appComponent.getApiService(),
            "Cannot return null from a non-@Nullable component method"));
  }

  private C2cTransferActivity injectC2cTransferActivity(C2cTransferActivity instance) {

    // The activity's presenter comes from presenter(), so it is distinct from the one returned by
    // any other call.
    C2cTransferActivity_MembersInjector.injectIc2cTransferPresenter(
        instance, presenter());

    return instance;
  }

  public static final class Builder {
    private C2cTransferModule c2cTransferModule;

    private AppComponent appComponent;


    private Builder() {
    }

    public Builder c2cTransferModule(C2cTransferModule c2cTransferModule) {
      // Null is refused immediately; a second call replaces the earlier module.
      this.c2cTransferModule = Preconditions.checkNotNull(c2cTransferModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public C2cTransferComponent build() {
      // An unset dependency fails here with IllegalStateException naming its class.
      if (c2cTransferModule == null) {
        throw new IllegalStateException(C2cTransferModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerC2cTransferComponent(this);
    }
  }
}
