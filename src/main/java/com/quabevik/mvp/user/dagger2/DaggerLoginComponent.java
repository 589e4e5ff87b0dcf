package com.quabevik.mvp.user.dagger2;

import com.quabevik.core.AppComponent;
import com.quabevik.mvp.user.presenter.ILoginPresenter;
import com.quabevik.mvp.user.view.LoginActivity;
import com.quabevik.mvp.user.view.LoginActivity_MembersInjector;

import dagger.internal.Preconditions;

/**
 * Component for the login screen; the presenter comes from LoginModule and the ApiService
 * from AppComponent.
 */
public final class DaggerLoginComponent implements LoginComponent {
  /**
   * Kept so each presenter() call can ask it for the ApiService afresh.
   */
  private AppComponent appComponent;

  private LoginModule loginModule;

  private DaggerLoginComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Start here: set both loginModule and appComponent, then call build.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Only copies the builder's two fields; no providers are created, so each request builds its
   * graph anew.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.loginModule = builder.loginModule;
    this.appComponent = builder.appComponent;
  }

  @Override
  public LoginActivity inject(LoginActivity target) {
    return injectLoginActivity(target);
  }

  /**
   * Each call builds a new presenter; a null ApiService from AppComponent throws before the module
   * is invoked.
   */
  @Override
  public ILoginPresenter presenter() {
    return LoginModule_UserPresenterFactory.proxyUserPresenter(loginModule, Preconditions.checkNotNull(appComponent.getApiService(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Sets the presenter field on the activity and returns the same instance.
   */
  private LoginActivity injectLoginActivity(LoginActivity instance) {
    // Goes through presenter(), so injection fails the same way when the ApiService is null.
    LoginActivity_MembersInjector.injectILoginPresenter(instance, presenter());
    return instance;
  }

  public static final class Builder {
    private LoginModule loginModule;

    private AppComponent appComponent;

    /**
     * Private; instances come only from builder().
     */
    private Builder() {
    }

    /**
     * Both the module and AppComponent are required; whichever is missing first is named in the
     * exception.
     */
    public LoginComponent build() {
      // loginModule is checked first, so when both are missing only its name appears.
      if (loginModule == null) {
        throw new IllegalStateException(LoginModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerLoginComponent(this);
    }

    /**
     * Rejects null here, so a null module fails at this call rather than at build.
     */
    public Builder loginModule(LoginModule loginModule) {
      this.loginModule = Preconditions.checkNotNull(loginModule);
      return this;
    }

    /**
     * Rejects null at once, like loginModule.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
