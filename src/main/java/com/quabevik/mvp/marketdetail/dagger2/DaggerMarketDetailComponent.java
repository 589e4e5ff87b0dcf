/*
 * Wires the market detail screen. The builder collects a module and the app component, and it will
 * not build until both are set. Each call to presenter() builds a new presenter from the module,
 * using the API service taken from the app component. inject() hands one such new presenter to the
 * activity. Nothing is cached, so inject() and a separate presenter() call give two different
 * presenter objects.
 */
package com.quabevik.mvp.marketdetail.dagger2;

import com.quabevik.core.AppComponent;
import com.quabevik.mvp.marketdetail.presenter.IMarketDetailPresenter;
import com.quabevik.mvp.marketdetail.view.MarketDetailActivity;
import com.quabevik.mvp.marketdetail.view.MarketDetailActivity_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerMarketDetailComponent implements MarketDetailComponent {
    private AppComponent appComponent;
    private MarketDetailModule marketDetailModule;

    private DaggerMarketDetailComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Only copies the builder's references. The checks in build() ensure both are non-null by this
     * point.
     */
    private void initialize(final Builder builder) {
        this.marketDetailModule = builder.marketDetailModule;
        this.appComponent = builder.appComponent;
    }

    @Override
    public MarketDetailActivity inject(MarketDetailActivity marketDetailActivity) {
        return injectMarketDetailActivity(marketDetailActivity);
    }

    @Override
    public IMarketDetailPresenter presenter() {
        // A null API service from the app component throws NullPointerException with this message,
        // so null never reaches the module.
        return MarketDetailModule_MarketPresenterFactory.proxyMarketPresenter(this.marketDetailModule, Preconditions.checkNotNull(appComponent.getApiService(), "Cannot return null from a non-@Nullable component method"));
    }

    private MarketDetailActivity injectMarketDetailActivity(
            MarketDetailActivity marketDetailActivity) {
        // Calls presenter() again, so the activity gets its own freshly built presenter.
        MarketDetailActivity_MembersInjector.injectIMarketDetailPresenter(marketDetailActivity, presenter());
        return marketDetailActivity;
    }

    public static final class Builder {
        private MarketDetailModule marketDetailModule;
        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Both setters must be called first. For example, builder().appComponent(c).build() with
         * no module throws IllegalStateException naming MarketDetailModule.
         */
        public MarketDetailComponent build() {
            if (marketDetailModule == null) {
                throw new IllegalStateException(MarketDetailModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerMarketDetailComponent(this);
        }

        public Builder marketDetailModule(MarketDetailModule marketDetailModule) {
            // Null is rejected here at once, so the checks in build() only catch a setter that was
            // never called.
            this.marketDetailModule = Preconditions.checkNotNull(marketDetailModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
