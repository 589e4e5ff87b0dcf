package com.quabevik.mvp.splash.dagger2;

import com.quabevik.core.AppComponent;
import com.quabevik.mvp.splash.presenter.ISplashPresenter;
import com.quabevik.mvp.splash.view.SplashActivity;
import com.quabevik.mvp.splash.view.SplashActivity_MembersInjector;

import dagger.internal.Preconditions;

/**
 * Dagger-style component wiring SplashActivity to its presenter.
 */
@SuppressWarnings("unchecked")
public final class DaggerSplashComponent implements SplashComponent {
  /**
   * Wires SplashActivity to its presenter. The builder needs both the module and the app
   * component.
   */
  private SplashModule splashModule;
  private AppComponent appComponent;

  private DaggerSplashComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("MismatchedQueryAndUpdateOfCollection")
  private void initialize(final Builder builder) {
    this.splashModule = builder.splashModule;
    this.appComponent = builder.appComponent;
  }

  @Override
  public SplashActivity inject(SplashActivity splashActivity) {
    return injectSplashActivity(splashActivity);
  }

  @Override
  public ISplashPresenter presenter() {
    // A new presenter is made per call. A null ApiService throws NullPointerException with the
    // message given.
    return SplashModule_SplashPresenterFactory.proxySplashPresenter(
        splashModule, Preconditions.checkNotNull(appComponent.getApiService(), "Cannot return null from a non-@Nullable component method"));
  }

  private SplashActivity injectSplashActivity(SplashActivity instance) {
    // The presenter is set before inject returns, so the activity has it from then on.
    SplashActivity_MembersInjector.injectISplashPresenter(instance, presenter());
    return instance;
  }

  public static final class Builder {
    private SplashModule splashModule;
    private AppComponent appComponent;

    private Builder() {
    }

    public SplashComponent build() {
      // Fails at build when a dependency was never set, rather than on first injection.
      if (splashModule == null) {
        throw new IllegalStateException(SplashModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSplashComponent(this);
    }

    public Builder splashModule(SplashModule splashModule) {
      // Null is rejected here with NullPointerException.
      this.splashModule = Preconditions.checkNotNull(splashModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
