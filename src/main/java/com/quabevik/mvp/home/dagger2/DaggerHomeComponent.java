/*
 * Assembles the home screen's dependencies from a HomeModule and an AppComponent, and the Builder
 * must receive both before build() will construct the component. presenter() creates a new
 * presenter on every call by handing the app component's ApiService to the module's provider
 * method, with no caching. inject() passes the fragment to injectHomeFragment, which sets its
 * presenter field from presenter() and returns the same instance.
 */
package com.quabevik.mvp.home.dagger2;

import com.quabevik.core.AppComponent;
import com.quabevik.mvp.home.presenter.IHomePresenter;
import com.quabevik.mvp.home.view.HomeFragment;
import com.quabevik.mvp.home.view.HomeFragment_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerHomeComponent implements HomeComponent {
    /**
     * Copied from the Builder in initialize and never reassigned afterwards.
     */
    private HomeModule homeModule;

    private AppComponent appComponent;

    private DaggerHomeComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {
        this.homeModule = builder.homeModule;
        this.appComponent = builder.appComponent;
    }

    @Override
    public HomeFragment inject(HomeFragment fragment) {
        return injectHomeFragment(fragment);
    }

    @Override
    public IHomePresenter presenter() {
        // If the app component returns a null ApiService, checkNotNull throws a
        // NullPointerException with this message before the module is called.
        return HomeModule_HomePresenterFactory.proxyHomePresenter(homeModule, Preconditions.checkNotNull(
            appComponent.getApiService(), "Cannot return null from a non-@Nullable component method"));
    }

    private HomeFragment injectHomeFragment(HomeFragment instance) {
        HomeFragment_MembersInjector.injectIHomePresenter(instance, presenter());
        return instance;
    }

    public static final class Builder {
        private HomeModule homeModule;

        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Each check throws IllegalStateException naming the missing type, so a component is never
         * built with a dependency unset.
         */
        public HomeComponent build() {
            if (homeModule == null) {
                throw new IllegalStateException(HomeModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerHomeComponent(this);
        }

        /**
         * A null argument fails at once in checkNotNull rather than later in build().
         */
        public Builder homeModule(HomeModule homeModule) {
            this.homeModule = Preconditions.checkNotNull(homeModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
