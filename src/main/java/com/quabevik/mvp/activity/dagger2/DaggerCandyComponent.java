/*
 * Concrete CandyComponent. Builder collects a CandyModule and an AppComponent, build() requires
 * both, and these two references are the component's only state. inject fills a CandyActivity's
 * presenter by asking AppComponent for the ApiService and running it through CandyModule's
 * presenter method, so each injection gets a new presenter. presenter() returns the view from
 * CandyModule through BaseModule's factory.
 */
package com.quabevik.mvp.activity.dagger2;

import com.quabevik.base.BaseModule_ProvideViewFactory;
import com.quabevik.core.AppComponent;
import com.quabevik.mvp.activity.presenter.ICandyPresenter;
import com.quabevik.mvp.activity.view.CandyActivity;
import com.quabevik.mvp.activity.view.CandyActivity_MembersInjector;
import com.quabevik.mvp.activity.view.ICandyView;

import dagger.internal.Preconditions;

public final class DaggerCandyComponent implements CandyComponent {
  private CandyModule candyModule;

  private AppComponent appComponent;

  private DaggerCandyComponent(Builder builder) {  
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  private ICandyPresenter getICandyPresenter() {
    // Both the component method's result and the module's result are null-checked, so a null
    // ApiService fails here with NullPointerException instead of reaching CandyPresenter.
    return CandyModule_CandyPresenterFactory.proxyCandyPresenter(candyModule, Preconditions.checkNotNull(appComponent.getApiService(), "Cannot return null from a non-@Nullable component method"));
  }

  private void initialize(final Builder builder) {
    this.candyModule = builder.candyModule;
    this.appComponent = builder.appComponent;
  }

  @Override
  public CandyActivity inject(CandyActivity activity) {
    return injectCandyActivity(activity);
  }

  @Override
  public ICandyView presenter() {
    return BaseModule_ProvideViewFactory.proxyProvideView(candyModule);
  }

  private CandyActivity injectCandyActivity(CandyActivity instance) {
    // Injection writes into the given activity and returns that same instance.
    CandyActivity_MembersInjector.injectICandyPresenter(instance, getICandyPresenter());
    return instance;
  }

  public static final class Builder {
    private CandyModule candyModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Throws IllegalStateException naming the first unset dependency, and the module is checked
     * before AppComponent.
     */
    public CandyComponent build() {
      if (candyModule == null) {
        throw new IllegalStateException(CandyModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCandyComponent(this);
    }

    /**
     * Null is rejected here, so build's checks only catch a setter that was never called.
     */
    public Builder candyModule(CandyModule candyModule) {
      this.candyModule = Preconditions.checkNotNull(candyModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
