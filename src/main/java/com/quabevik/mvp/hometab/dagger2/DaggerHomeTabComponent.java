/*
 * Wires the home tab screen. The Builder collects a HomeTabModule and an AppComponent, and build
 * checks both. The component then creates presenters from the module, using the AppComponent's
 * ApiService. inject assigns such a presenter to a HomeTabActivity through its members injector.
 * Nothing is cached, so each presenter() call and each inject call builds a fresh presenter.
 */
package com.quabevik.mvp.hometab.dagger2;

import com.quabevik.core.AppComponent;
import com.quabevik.mvp.hometab.presenter.IHomeTabPresenter;
import com.quabevik.mvp.hometab.view.HomeTabActivity;
import com.quabevik.mvp.hometab.view.HomeTabActivity_MembersInjector;

import dagger.internal.Preconditions;

@SuppressWarnings("unchecked")
public final class DaggerHomeTabComponent implements HomeTabComponent {
  private HomeTabModule homeTabModule;
  private AppComponent appComponent;

  private DaggerHomeTabComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("MismatchedQueryAndUpdateOfCollection")
  private void initialize(final Builder builder) {
    this.homeTabModule = builder.homeTabModule;
    this.appComponent = builder.appComponent;
  }

  @Override
  public HomeTabActivity inject(HomeTabActivity homeTabActivity) {
    return injectHomeTabActivity(homeTabActivity);
  }

  @Override
  public IHomeTabPresenter presenter() {
    // Throws with a message if the AppComponent hands back a null ApiService, then delegates to
    // the module's homePresenter through the factory's static helper.
    return HomeTabModule_HomePresenterFactory.proxyHomePresenter(
        homeTabModule, Preconditions.checkNotNull(appComponent.getApiService(), "Cannot return null from a non-@Nullable component method"));
  }

  private HomeTabActivity injectHomeTabActivity(HomeTabActivity instance) {
    HomeTabActivity_MembersInjector.injectIHomeTabPresenter(instance, presenter());
    return instance;
  }

  public static final class Builder {
    private HomeTabModule homeTabModule;
    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Both dependencies are mandatory: a missing one throws IllegalStateException naming its
     * class, so call homeTabModule and appComponent before build.
     */
    public HomeTabComponent build() {
      if (homeTabModule == null) {
        throw new IllegalStateException(HomeTabModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerHomeTabComponent(this);
    }

    public Builder homeTabModule(HomeTabModule homeTabModule) {
      this.homeTabModule = Preconditions.checkNotNull(homeTabModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
