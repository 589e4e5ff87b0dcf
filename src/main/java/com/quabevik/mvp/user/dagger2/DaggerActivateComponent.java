/*
 * Implements ActivateComponent by combining an ActivateModule with an AppComponent. A Builder must
 * be given both before build(). After that, inject fills the activity's presenter by calling
 * presenter(), which fetches the ApiService from the app component and runs it through the
 * module's provider method. Nothing is cached, so each presenter() or inject call makes a new
 * presenter.
 */
package com.quabevik.mvp.user.dagger2;

import com.quabevik.core.AppComponent;
import com.quabevik.mvp.user.presenter.IActivatePresenter;
import com.quabevik.mvp.user.view.ActivateActivity;
import com.quabevik.mvp.user.view.ActivateActivity_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerActivateComponent implements ActivateComponent {
  private AppComponent appComponent;

  private ActivateModule activateModule;

  private DaggerActivateComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.activateModule = builder.activateModule;
    this.appComponent = builder.appComponent;
  }

  @Override
  public ActivateActivity inject(ActivateActivity target) {
    return injectActivateActivity(target);
  }

  /**
   * Throws NullPointerException if getApiService returns null, before the module is ever called.
   */
  @Override
  public IActivatePresenter presenter() {
    return ActivateModule_AcruvarePresenterFactory.proxyAcruvarePresenter(activateModule, Preconditions.checkNotNull(appComponent.getApiService(), "Cannot return null from a non-@Nullable component method"));
  }

  private ActivateActivity injectActivateActivity(ActivateActivity instance) {
    ActivateActivity_MembersInjector.injectIActivatePresenter(instance, presenter());
    return instance;
  }

  public static final class Builder {
    private ActivateModule activateModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * The module is checked first, so with neither set the message names ActivateModule; for
     * example, calling appComponent(app).build() alone fails on the module.
     */
    public ActivateComponent build() {
      if (activateModule == null) {
        throw new IllegalStateException(ActivateModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerActivateComponent(this);
    }

    /**
     * A null argument fails here at once rather than later in build.
     */
    public Builder activateModule(ActivateModule activateModule) {
      this.activateModule = Preconditions.checkNotNull(activateModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
