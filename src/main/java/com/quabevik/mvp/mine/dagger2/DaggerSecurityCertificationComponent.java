/*
 * Supplies SetCenterActivity with an ISecurityCertificationPresenter. A Builder collects a
 * SecurityCertificationModule and an AppComponent, passing each through a non-null check. build()
 * throws IllegalStateException naming whichever of the two is still unset, checking the module
 * first. Once built, presenter() fetches the ApiService from the AppComponent, insists it is not
 * null, and hands it with the module to the bindPagePresenter factory proxy. inject routes that
 * presenter into the activity through its members injector and returns the activity.
 */
package com.quabevik.mvp.mine.dagger2;

import com.quabevik.core.AppComponent;
import com.quabevik.mvp.mine.presenter.ISecurityCertificationPresenter;
import com.quabevik.mvp.mine.view.SetCenterActivity;
import com.quabevik.mvp.mine.view.SetCenterActivity_MembersInjector;

import dagger.internal.Preconditions;

/**
 * Only the two references copied from the Builder are kept; no provider or presenter is stored, so
 * every inject call goes back to the module.
 */
public final class DaggerSecurityCertificationComponent implements SecurityCertificationComponent {
  private SecurityCertificationModule securityCertificationModule;

  private AppComponent appComponent;

  private DaggerSecurityCertificationComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.securityCertificationModule = builder.securityCertificationModule;
    this.appComponent = builder.appComponent;
  }

  @Override
  public SetCenterActivity inject(SetCenterActivity setCenterActivity) {
    return injectSetCenterActivity(setCenterActivity);
  }

  @Override
  public ISecurityCertificationPresenter presenter() {
    // getApiService must not yield null here; a null surfaces as a NullPointerException with this
    // message rather than reaching the module.
    return SecurityCertificationModule_BindPagePresenterFactory.proxyBindPagePresenter(securityCertificationModule, Preconditions.checkNotNull(appComponent.getApiService(), "Cannot return null from a non-@Nullable component method"));
  }

  private SetCenterActivity injectSetCenterActivity(SetCenterActivity instance) {
    SetCenterActivity_MembersInjector.injectISecurityCertificationPresenter(instance, presenter());
    return instance;
  }

  public static final class Builder {
    private SecurityCertificationModule securityCertificationModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public SecurityCertificationComponent build() {
      if (securityCertificationModule == null) {
        throw new IllegalStateException(SecurityCertificationModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSecurityCertificationComponent(this);
    }

    public Builder securityCertificationModule(
        SecurityCertificationModule securityCertificationModule) {
      this.securityCertificationModule = Preconditions.checkNotNull(securityCertificationModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
