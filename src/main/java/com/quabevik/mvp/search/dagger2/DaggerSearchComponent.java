package com.quabevik.mvp.search.dagger2;

import com.quabevik.core.AppComponent;
import com.quabevik.mvp.search.presenter.ISearchPresenter;
import com.quabevik.mvp.search.view.SearchActivity;
import com.quabevik.mvp.search.view.SearchActivity_MembersInjector;

import dagger.internal.Preconditions;

/**
 * Wires SearchActivity to its presenter. The builder needs both the module and the app component.
 */
public final class DaggerSearchComponent implements SearchComponent {
    private SearchModule searchModule;

    private AppComponent appComponent;

    private DaggerSearchComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {
        this.searchModule = builder.searchModule;
        this.appComponent = builder.appComponent;
    }

    @Override
    public SearchActivity inject(SearchActivity activity) {
        return injectSearchActivity(activity);
    }

    @Override
    public ISearchPresenter presenter() {
        // A new presenter is made on every call, including each injection. A null ApiService from
        // the app component throws NullPointerException with the message below.
        return SearchModule_SearchPresenterFactory.proxySearchPresenter(searchModule, Preconditions.checkNotNull(
            appComponent.getApiService(), "Cannot return null from a non-@Nullable component method"));
    }

    private SearchActivity injectSearchActivity(SearchActivity instance) {
        SearchActivity_MembersInjector.injectISearchPresenter(instance, presenter());
        return instance;
    }

    public static final class Builder {
        private SearchModule searchModule;

        private AppComponent appComponent;

        private Builder() {
        }

        public SearchComponent build() {
            // Both checks come before construction, so a missing dependency fails here and not on
            // first use.
            if (searchModule == null) {
                throw new IllegalStateException(SearchModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerSearchComponent(this);
        }

        public Builder searchModule(SearchModule searchModule) {
            // A null module throws NullPointerException at once, not later in build.
            this.searchModule = Preconditions.checkNotNull(searchModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
