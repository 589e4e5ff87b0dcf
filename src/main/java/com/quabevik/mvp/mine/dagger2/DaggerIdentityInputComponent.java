/*
 * Wires the identity-input screen. A Builder gathers an IdentityInputModule and an AppComponent,
 * and build() refuses to proceed until both are set. The finished component makes a presenter by
 * passing the AppComponent's ApiService to the module's identityInputPresenter method. inject
 * hands such a presenter to the activity through its members injector. No presenter is cached, so
 * every call to presenter() or inject yields a new IdentityInputPresenter.
 */
package com.quabevik.mvp.mine.dagger2;

import com.quabevik.core.AppComponent;
import com.quabevik.mvp.mine.presenter.IIdentityInputPresenter;
import com.quabevik.mvp.mine.view.IdentityInputActivity;
import com.quabevik.mvp.mine.view.IdentityInputActivity_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerIdentityInputComponent implements IdentityInputComponent {
  private IdentityInputModule identityInputModule;

  private AppComponent appComponent;

  private DaggerIdentityInputComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.identityInputModule = builder.identityInputModule;
    this.appComponent = builder.appComponent;
  }

  @Override
  public IdentityInputActivity inject(IdentityInputActivity identityInputActivity) {
    return injectIdentityInputActivity(identityInputActivity);
  }

  @Override
  public IIdentityInputPresenter presenter() {
    // A null ApiService from the AppComponent fails here with a NullPointerException carrying this
    // message, before the module is asked for anything.
    return IdentityInputModule_IdentityInputPresenterFactory.proxyIdentityInputPresenter(identityInputModule, Preconditions.checkNotNull(appComponent.getApiService(), "Cannot return null from a non-@Nullable component method"));
  }

  private IdentityInputActivity injectIdentityInputActivity(IdentityInputActivity instance) {
    // presenter() runs again here, so the activity gets its own instance, distinct from any
    // presenter returned by an earlier presenter() call.
    IdentityInputActivity_MembersInjector.injectIIdentityInputPresenter(instance, presenter());
    return instance;
  }

  public static final class Builder {
    private IdentityInputModule identityInputModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public IdentityInputComponent build() {
      // Checking both fields at build time means a forgotten setter fails immediately instead of
      // later inside presenter().
      if (identityInputModule == null) {
        throw new IllegalStateException(IdentityInputModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerIdentityInputComponent(this);
    }

    public Builder identityInputModule(IdentityInputModule identityInputModule) {
      this.identityInputModule = Preconditions.checkNotNull(identityInputModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
