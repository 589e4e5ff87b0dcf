/*
 * Connects BindingPageActivity to an IBindingPagePresenter built from a BindingPageModule and an
 * AppComponent, both of which the nested Builder must receive. inject() resolves a presenter via
 * presenter() and passes it to BindingPageActivity_MembersInjector, returning the activity it was
 * given. presenter() pulls ApiService from AppComponent and calls the module's bindPagePresenter
 * on every call, so two calls give two distinct presenters.
 */
package com.quabevik.mvp.mine.dagger2;

import com.quabevik.core.AppComponent;
import com.quabevik.mvp.mine.presenter.IBindingPagePresenter;
import com.quabevik.mvp.mine.view.BindingPageActivity;
import com.quabevik.mvp.mine.view.BindingPageActivity_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerBindingPageComponent implements BindingPageComponent {
  private AppComponent appComponent;

  private BindingPageModule bindingPageModule;

  private DaggerBindingPageComponent(Builder builder) {

    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.bindingPageModule = builder.bindingPageModule;
    this.appComponent = builder.appComponent;
  }

  @Override
  public BindingPageActivity inject(BindingPageActivity bindingPageActivity) {
    return injectBindingPageActivity(bindingPageActivity);
  }

  @Override
  public IBindingPagePresenter presenter() {
    // checkNotNull turns a null ApiService into a NullPointerException carrying the
    // component-method message, rather than passing null to the module.
    return BindingPageModule_BindPagePresenterFactory.proxyBindPagePresenter(bindingPageModule, Preconditions.checkNotNull(appComponent.getApiService(), "Cannot return null from a non-@Nullable component method"));
  }

  private BindingPageActivity injectBindingPageActivity(BindingPageActivity instance) {
    BindingPageActivity_MembersInjector.injectIBindingPagePresenter(instance, presenter());
    return instance;
  }

  public static final class Builder {
    private BindingPageModule bindingPageModule;

    private AppComponent appComponent;

    private Builder() {}

    public BindingPageComponent build() {
      // Throws IllegalStateException naming whichever required piece is missing, checking the
      // module first.
      if (bindingPageModule == null) {
        throw new IllegalStateException(BindingPageModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerBindingPageComponent(this);
    }

    public Builder bindingPageModule(BindingPageModule bindingPageModule) {
      // Null is refused at the setter with NullPointerException, so build() only sees null when
      // the setter was never called.
      this.bindingPageModule = Preconditions.checkNotNull(bindingPageModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
