/*
 * Wires the full market detail screen. The builder takes a full module and the app component and
 * refuses to build unless both are present. presenter() asks the module for a new full presenter,
 * passing the API service taken from the app component. inject() puts such a presenter into the
 * activity. No instance is kept between calls, so every presenter() or inject() call yields a
 * distinct presenter.
 */
package com.quabevik.mvp.marketdetail.dagger2;

import com.quabevik.core.AppComponent;
import com.quabevik.mvp.marketdetail.presenter.IMarketDetailFullPresenter;
import com.quabevik.mvp.marketdetail.view.MarketDetailFullActivity;
import com.quabevik.mvp.marketdetail.view.MarketDetailFullActivity_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerMarketDetailFullComponent implements MarketDetailFullComponent {
    private AppComponent appComponent;
    private MarketDetailFullModule marketDetailFullModule;

    private DaggerMarketDetailFullComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Plain reference copy. build() has already verified that neither value is null.
     */
    private void initialize(final Builder builder) {
        this.marketDetailFullModule = builder.marketDetailFullModule;
        this.appComponent = builder.appComponent;
    }

    @Override
    public MarketDetailFullActivity inject(MarketDetailFullActivity marketDetailFullActivity) {
        return injectMarketDetailFullActivity(marketDetailFullActivity);
    }

    @Override
    public IMarketDetailFullPresenter presenter() {
        // If the app component yields a null API service, this throws NullPointerException instead
        // of building a presenter around null.
        return MarketDetailFullModule_MarketPresenterFactory.proxyMarketPresenter(this.marketDetailFullModule, Preconditions.checkNotNull(appComponent.getApiService(), "Cannot return null from a non-@Nullable component method"));
    }

    private MarketDetailFullActivity injectMarketDetailFullActivity(
            MarketDetailFullActivity marketDetailFullActivity) {
        // Goes through presenter(), so the injected presenter is new and not shared with any other
        // caller.
        MarketDetailFullActivity_MembersInjector.injectIMarketDetailFullPresenter(marketDetailFullActivity, presenter());
        return marketDetailFullActivity;
    }

    public static final class Builder {
        private MarketDetailFullModule marketDetailFullModule;
        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Checks the module first, then the app component. When both are missing, the exception
         * names MarketDetailFullModule.
         */
        public MarketDetailFullComponent build() {
            if (marketDetailFullModule == null) {
                throw new IllegalStateException(MarketDetailFullModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerMarketDetailFullComponent(this);
        }

        public Builder marketDetailFullModule(MarketDetailFullModule marketDetailFullModule) {
            // Passing null throws NullPointerException immediately rather than deferring the
            // failure to build().
            this.marketDetailFullModule = Preconditions.checkNotNull(marketDetailFullModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
