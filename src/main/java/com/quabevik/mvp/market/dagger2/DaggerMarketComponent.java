/*
 * Wires the market screen together. A builder collects a MarketModule and an AppComponent. The
 * component then makes an IMarketPresenter from the module and the ApiService that AppComponent
 * exposes, and inject hands that presenter to a MarketFragment. build must succeed with both parts
 * set before inject or presenter can run.
 */
package com.quabevik.mvp.market.dagger2;

import com.quabevik.core.AppComponent;
import com.quabevik.mvp.market.presenter.IMarketPresenter;
import com.quabevik.mvp.market.view.MarketFragment;
import com.quabevik.mvp.market.view.MarketFragment_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerMarketComponent implements MarketComponent {
  private AppComponent appComponent;

  private MarketModule marketModule;

  private DaggerMarketComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.marketModule = builder.marketModule;
    this.appComponent = builder.appComponent;
  }

  @Override
  public MarketFragment inject(MarketFragment marketFragment) {
    return injectMarketFragment(marketFragment);
  }

  /**
   * Looks up the ApiService on every call and passes it to the module's provider method, so with
   * MarketModule as shown each call yields a new MarketPresenter. A null ApiService from
   * AppComponent fails here with the quoted message.
   */
  @Override
  public IMarketPresenter presenter() {
    return MarketModule_MarketPresenterFactory.proxyMarketPresenter(
        marketModule, Preconditions.checkNotNull(
            appComponent.getApiService(), "Cannot return null from a non-@Nullable component method"));
  }


  /**
   * Calls presenter() once per fragment, so each injected fragment gets its own presenter, and
   * returns the same fragment it was given.
   */
  private MarketFragment injectMarketFragment(MarketFragment instance) {
    MarketFragment_MembersInjector.injectIMarketPresenter(instance, presenter());
    return instance;
  }

  public static final class Builder {
    private MarketModule marketModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Throws IllegalStateException naming the missing part, checking the module first. The setters
     * already reject null, so these branches are reached only when a setter was never called.
     */
    public MarketComponent build() {
      if (marketModule == null) {
        throw new IllegalStateException(MarketModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMarketComponent(this);
    }

    public Builder marketModule(MarketModule marketModule) {
      this.marketModule = Preconditions.checkNotNull(marketModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
