/*
 * Connects RateExplainActivity to its presenter. The Builder takes a RateEexplainModule and an
 * AppComponent, build() checks that both were set, and the component keeps only those two
 * references. presenter() asks the AppComponent for its ApiService, rejects a null one, and lets
 * the module's factory proxy construct the IRateExplainPresenter. inject runs presenter() and
 * passes the result to the activity's members injector.
 */
package com.quabevik.mvp.mine.dagger2;

import com.quabevik.core.AppComponent;
import com.quabevik.mvp.mine.presenter.IRateExplainPresenter;
import com.quabevik.mvp.mine.view.RateExplainActivity;
import com.quabevik.mvp.mine.view.RateExplainActivity_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerRateEexplainComponent implements RateEexplainComponent {
  private RateEexplainModule rateEexplainModule;

  private AppComponent appComponent;

  private DaggerRateEexplainComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.rateEexplainModule = builder.rateEexplainModule;
    this.appComponent = builder.appComponent;
  }

  @Override
  public RateExplainActivity inject(RateExplainActivity rateExplainActivity) {
    return injectRateExplainActivity(rateExplainActivity);
  }

  @Override
  public IRateExplainPresenter presenter() {
    // The result is not stored in any field of this component, so nothing here reuses a presenter
    // between calls.
    return RateEexplainModule_IrateExplainPresenterFactory.proxyIrateExplainPresenter(rateEexplainModule, Preconditions.checkNotNull(appComponent.getApiService(), "Cannot return null from a non-@Nullable component method"));
  }

  private RateExplainActivity injectRateExplainActivity(RateExplainActivity instance) {
    RateExplainActivity_MembersInjector.injectIRateExplainPresenter(instance, presenter());
    return instance;
  }

  public static final class Builder {
    private RateEexplainModule rateEexplainModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public RateEexplainComponent build() {
      if (rateEexplainModule == null) {
        // The module is checked before the AppComponent, so when both are missing the exception
        // names RateEexplainModule.
        throw new IllegalStateException(RateEexplainModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerRateEexplainComponent(this);
    }

    /**
     * Setters may be called in any order and more than once; the last non-null value wins.
     */
    public Builder rateEexplainModule(RateEexplainModule rateEexplainModule) {
      this.rateEexplainModule = Preconditions.checkNotNull(rateEexplainModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
