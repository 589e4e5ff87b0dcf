/*
 * Provides the password-setting activity with its presenter. Callers obtain a Builder, set a
 * SetPwdModule and an AppComponent, and call build(). inject then stores into the SetPwdActivity
 * whatever presenter() returns. presenter() combines the module with an ApiService fetched from
 * the app component on each call, via SetPwdModule_SetPwdPresenterFactory.
 */
package com.quabevik.mvp.user.dagger2;

import com.quabevik.core.AppComponent;
import com.quabevik.mvp.user.presenter.ISetPwdPresenter;
import com.quabevik.mvp.user.view.SetPwdActivity;
import com.quabevik.mvp.user.view.SetPwdActivity_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerSetPwdComponent implements SetPwdComponent {
  private AppComponent appComponent;

  private SetPwdModule setPwdModule;

  private DaggerSetPwdComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Copies the builder's two references; the builder's null checks guarantee neither is null here.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.setPwdModule = builder.setPwdModule;
    this.appComponent = builder.appComponent;
  }

  @Override
  public SetPwdActivity inject(SetPwdActivity target) {
    return injectSetPwdActivity(target);
  }

  /**
   * Each call goes to the app component again, so a NullPointerException is thrown here if it
   * yields no ApiService.
   */
  @Override
  public ISetPwdPresenter presenter() {
    return SetPwdModule_SetPwdPresenterFactory.proxySetPwdPresenter(setPwdModule, Preconditions.checkNotNull(appComponent.getApiService(), "Cannot return null from a non-@Nullable component method"));
  }

  private SetPwdActivity injectSetPwdActivity(SetPwdActivity instance) {
    SetPwdActivity_MembersInjector.injectISetPwdPresenter(instance, presenter());
    return instance;
  }

  public static final class Builder {
    private SetPwdModule setPwdModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Checks run module first, then app component, each throwing IllegalStateException with the
     * missing class's canonical name.
     */
    public SetPwdComponent build() {
      if (setPwdModule == null) {
        throw new IllegalStateException(SetPwdModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSetPwdComponent(this);
    }

    public Builder setPwdModule(SetPwdModule setPwdModule) {
      this.setPwdModule = Preconditions.checkNotNull(setPwdModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
