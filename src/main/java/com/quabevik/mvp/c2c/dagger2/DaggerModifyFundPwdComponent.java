package com.quabevik.mvp.c2c.dagger2;

import com.quabevik.core.AppComponent;
import com.quabevik.mvp.c2c.presenter.IModifyFundPwdPresenter;
import com.quabevik.mvp.c2c.view.ModifyFundPwdActivity;
import com.quabevik.mvp.c2c.view.ModifyFundPwdActivity_MembersInjector;

import dagger.internal.Preconditions;

/**
 * Holds only the module and AppComponent; nothing is cached, so each presenter() call builds a new
 * presenter.
 */
public final class DaggerModifyFundPwdComponent implements ModifyFundPwdComponent {
  private ModifyFundPwdModule modifyFundPwdModule;

  private AppComponent appComponent;

  private DaggerModifyFundPwdComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // Runs once from the constructor after build() has checked both values, so neither field is
    // ever null.
    this.modifyFundPwdModule = builder.modifyFundPwdModule;
    this.appComponent = builder.appComponent;
  }

  @Override
  public ModifyFundPwdActivity inject(ModifyFundPwdActivity modifyFundPwdActivity) {
    return injectModifyFundPwdActivity(modifyFundPwdActivity);
  }

  @Override
  public IModifyFundPwdPresenter presenter() {
    // A null ApiService from AppComponent throws NullPointerException here. Otherwise the module's
    // static factory method returns a new fund-password presenter.
    return ModifyFundPwdModule_ModifyFundPwdPresenterFactory.proxyModifyFundPwdPresenter(
        modifyFundPwdModule, Preconditions.checkNotNull(
            appComponent.getApiService(),
            "Cannot return null from a non-@Nullable component method"));
  }

  private ModifyFundPwdActivity injectModifyFundPwdActivity(ModifyFundPwdActivity instance) {

    // Injection goes through presenter(), so the activity receives a presenter built just for it.
    ModifyFundPwdActivity_MembersInjector.injectIModifyFundPwdPresenter(
        instance, presenter());

    return instance;
  }

  public static final class Builder {
    private ModifyFundPwdModule modifyFundPwdModule;

    private AppComponent appComponent;


    private Builder() {
    }

    public Builder modifyFundPwdModule(ModifyFundPwdModule modifyFundPwdModule) {
      this.modifyFundPwdModule = Preconditions.checkNotNull(modifyFundPwdModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public ModifyFundPwdComponent build() {
      // Unset dependencies fail here with IllegalStateException naming the missing class, module
      // first and then AppComponent.
      if (modifyFundPwdModule == null) {
        throw new IllegalStateException(ModifyFundPwdModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerModifyFundPwdComponent(this);
    }
  }
}
