/*
 * Builds the RegisterActivity's dependencies from a RegisterModule and an AppComponent. inject
 * hands the activity a presenter obtained from presenter(), which requests an ApiService from the
 * app component and passes it with the module to
 * RegisterModule_RegisterPresenterFactory.proxyRegisterPresenter. The component holds only those
 * two references, so every presenter request goes back to the app component and the module.
 */
package com.quabevik.mvp.user.dagger2;

import com.quabevik.core.AppComponent;
import com.quabevik.mvp.user.presenter.IRegisterPresenter;
import com.quabevik.mvp.user.view.RegisterActivity;
import com.quabevik.mvp.user.view.RegisterActivity_MembersInjector;

import dagger.internal.Preconditions;

/**
 * Instances exist only through Builder.build(), since the constructor is private.
 */
public final class DaggerRegisterComponent implements RegisterComponent {
  private AppComponent appComponent;

  private RegisterModule registerModule;

  private DaggerRegisterComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.registerModule = builder.registerModule;
    this.appComponent = builder.appComponent;
  }

  @Override
  public RegisterActivity inject(RegisterActivity target) {
    return injectRegisterActivity(target);
  }

  @Override
  public IRegisterPresenter presenter() {
    return RegisterModule_RegisterPresenterFactory.proxyRegisterPresenter(registerModule, Preconditions.checkNotNull(appComponent.getApiService(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Returns the same activity it received, so the inject call can be chained.
   */
  private RegisterActivity injectRegisterActivity(RegisterActivity instance) {
    RegisterActivity_MembersInjector.injectIRegisterPresenter(instance, presenter());
    return instance;
  }

  public static final class Builder {
    private RegisterModule registerModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Fails with IllegalStateException when a setter was never called.
     */
    public RegisterComponent build() {
      if (registerModule == null) {
        throw new IllegalStateException(RegisterModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerRegisterComponent(this);
    }

    /**
     * Rejects null immediately with NullPointerException; calling it again replaces the earlier
     * module.
     */
    public Builder registerModule(RegisterModule registerModule) {
      this.registerModule = Preconditions.checkNotNull(registerModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
