/*
 * Assembles dependencies for the login-validation settings screen. Its Builder requires a
 * LoginValidationModule and an AppComponent; a null argument to either setter throws a
 * NullPointerException, and build() throws IllegalStateException when either was never supplied.
 * The component creates an ILoginValidationPresenter by giving the AppComponent's ApiService to
 * the module's loginValidationPresenter method. inject stores such a presenter into a
 * LoginValidationSettingActivity. Nothing is cached, so repeated calls create separate presenters.
 */
package com.quabevik.mvp.mine.dagger2;

import com.quabevik.core.AppComponent;
import com.quabevik.mvp.mine.presenter.ILoginValidationPresenter;
import com.quabevik.mvp.mine.view.LoginValidationSettingActivity;
import com.quabevik.mvp.mine.view.LoginValidationSettingActivity_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerLoginValidationComponent implements LoginValidationComponent {
  private LoginValidationModule loginValidationModule;

  private AppComponent appComponent;

  private DaggerLoginValidationComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.loginValidationModule = builder.loginValidationModule;
    this.appComponent = builder.appComponent;
  }

  @Override
  public LoginValidationSettingActivity inject(
      LoginValidationSettingActivity loginValidationSettingActivity) {
    // Returns the same activity object it was given, after the presenter has been injected, so the
    // caller can keep using that reference.
    return injectLoginValidationSettingActivity(loginValidationSettingActivity);
  }

  @Override
  public ILoginValidationPresenter presenter() {
    // Two checks stand between the caller and a null presenter: this null check on the ApiService,
    // and the factory proxy's own non-null check on what the module returns.
    return LoginValidationModule_LoginValidationPresenterFactory.proxyLoginValidationPresenter(loginValidationModule, Preconditions.checkNotNull(appComponent.getApiService(), "Cannot return null from a non-@Nullable component method"));
  }

  private LoginValidationSettingActivity injectLoginValidationSettingActivity(
      LoginValidationSettingActivity instance) {
    LoginValidationSettingActivity_MembersInjector.injectILoginValidationPresenter(instance, presenter());
    return instance;
  }

  public static final class Builder {
    private LoginValidationModule loginValidationModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public LoginValidationComponent build() {
      if (loginValidationModule == null) {
        throw new IllegalStateException(LoginValidationModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerLoginValidationComponent(this);
    }

    public Builder loginValidationModule(LoginValidationModule loginValidationModule) {
      this.loginValidationModule = Preconditions.checkNotNull(loginValidationModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
