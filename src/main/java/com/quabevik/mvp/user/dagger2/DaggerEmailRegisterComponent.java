/*
 * Assembles the email registration fragment's dependencies from an EmailRegisterModule and an
 * AppComponent. Build it through the Builder, supplying both, then call inject with the fragment.
 * That writes a presenter made by presenter() into the fragment via
 * EmailRegisterFragment_MembersInjector. presenter() asks the app component for an ApiService on
 * every call and passes it to EmailRegisterModule_RegisterPresenterFactory, so repeated calls
 * return distinct presenters.
 */
package com.quabevik.mvp.user.dagger2;

import com.quabevik.core.AppComponent;
import com.quabevik.mvp.user.presenter.IEmailRegisterPresenter;
import com.quabevik.mvp.user.view.EmailRegisterFragment;
import com.quabevik.mvp.user.view.EmailRegisterFragment_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerEmailRegisterComponent implements EmailRegisterComponent {
  private AppComponent appComponent;

  private EmailRegisterModule emailRegisterModule;

  private DaggerEmailRegisterComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Only copies references; no provider objects are prepared, because presenter() resolves
   * everything on demand.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.emailRegisterModule = builder.emailRegisterModule;
    this.appComponent = builder.appComponent;
  }

  @Override
  public EmailRegisterFragment inject(EmailRegisterFragment target) {
    return injectEmailRegisterFragment(target);
  }

  /**
   * A null ApiService from the app component stops here with NullPointerException; a null
   * presenter from the module is rejected inside the factory helper.
   */
  @Override
  public IEmailRegisterPresenter presenter() {
    return EmailRegisterModule_RegisterPresenterFactory.proxyRegisterPresenter(emailRegisterModule, Preconditions.checkNotNull(appComponent.getApiService(), "Cannot return null from a non-@Nullable component method"));
  }

  private EmailRegisterFragment injectEmailRegisterFragment(EmailRegisterFragment instance) {
    EmailRegisterFragment_MembersInjector.injectIEmailRegisterPresenter(instance, presenter());
    return instance;
  }

  public static final class Builder {
    private EmailRegisterModule emailRegisterModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Both inputs are required; a missing one raises IllegalStateException naming its class, with
     * the module checked before the app component.
     */
    public EmailRegisterComponent build() {
      if (emailRegisterModule == null) {
        throw new IllegalStateException(EmailRegisterModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerEmailRegisterComponent(this);
    }

    public Builder emailRegisterModule(EmailRegisterModule emailRegisterModule) {
      this.emailRegisterModule = Preconditions.checkNotNull(emailRegisterModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
