/*
 * Wires the phone registration fragment. The Builder collects a PhoneRegisterModule and an
 * AppComponent, build() checks that both are present, and the resulting component injects a
 * presenter into a PhoneRegisterFragment. The presenter comes from
 * PhoneRegisterModule_LoginPresenterFactory.proxyLoginPresenter, fed the module and an ApiService
 * pulled fresh from the app component, so presenter() calls share nothing.
 */
package com.quabevik.mvp.user.dagger2;

import com.quabevik.core.AppComponent;
import com.quabevik.mvp.user.presenter.IPhoneRegisterPresenter;
import com.quabevik.mvp.user.view.PhoneRegisterFragment;
import com.quabevik.mvp.user.view.PhoneRegisterFragment_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerPhoneRegisterComponent implements PhoneRegisterComponent {
  private AppComponent appComponent;

  /**
   * Set once from the builder and never replaced; it is not null once build() succeeds.
   */
  private PhoneRegisterModule phoneRegisterModule;

  private DaggerPhoneRegisterComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.phoneRegisterModule = builder.phoneRegisterModule;
    this.appComponent = builder.appComponent;
  }

  @Override
  public PhoneRegisterFragment inject(PhoneRegisterFragment target) {
    return injectPhoneRegisterFragment(target);
  }

  /**
   * getApiService is called on every invocation; a null result throws NullPointerException with
   * the message given here.
   */
  @Override
  public IPhoneRegisterPresenter presenter() {
    return PhoneRegisterModule_LoginPresenterFactory.proxyLoginPresenter(phoneRegisterModule, Preconditions.checkNotNull(appComponent.getApiService(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Calls presenter() exactly once per injected fragment.
   */
  private PhoneRegisterFragment injectPhoneRegisterFragment(PhoneRegisterFragment instance) {
    PhoneRegisterFragment_MembersInjector.injectIPhoneRegisterPresenter(instance, presenter());
    return instance;
  }

  public static final class Builder {
    private PhoneRegisterModule phoneRegisterModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * For example, a builder given only phoneRegisterModule(m) throws IllegalStateException naming
     * AppComponent.
     */
    public PhoneRegisterComponent build() {
      if (phoneRegisterModule == null) {
        throw new IllegalStateException(PhoneRegisterModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPhoneRegisterComponent(this);
    }

    public Builder phoneRegisterModule(PhoneRegisterModule phoneRegisterModule) {
      this.phoneRegisterModule = Preconditions.checkNotNull(phoneRegisterModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
