/*
 * Dagger component that wires the trade fragment. Its builder requires both a trade module and the
 * app component. Each presenter() or inject() call builds a new presenter from the module, using
 * the app component's API service.
 */
package com.quabevik.mvp.trad.dagger2;

import com.quabevik.core.AppComponent;
import com.quabevik.mvp.trad.presenter.ITradPresenter;
import com.quabevik.mvp.trad.view.TradFragment;
import com.quabevik.mvp.trad.view.TradFragment_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerTradComponent implements TradComponent {
  private AppComponent appComponent;

  private TradModule tradModule;

  private DaggerTradComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.tradModule = builder.tradModule;
    this.appComponent = builder.appComponent;
  }

  @Override
  public TradFragment inject(TradFragment fragment) {
    return injectTradFragment(fragment);
  }

  @Override
  public ITradPresenter presenter() {
    // Nothing is cached here, so every call creates a new presenter. A null ApiService from the
    // app component fails with NullPointerException before the module is asked.
    return TradModule_TradPresenterFactory.proxyTradPresenter(tradModule, Preconditions.checkNotNull(appComponent.getApiService(), "Cannot return null from a non-@Nullable component method"));
  }

  private TradFragment injectTradFragment(TradFragment instance) {
    // Injection goes through presenter(), so each injected fragment receives its own freshly built
    // instance.
    TradFragment_MembersInjector.injectITradPresenter(instance, presenter());
    return instance;
  }

  public static final class Builder {
    private TradModule tradModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public TradComponent build() {
      // Both dependencies must be supplied before build. A missing one gives an
      // IllegalStateException naming the absent class.
      if (tradModule == null) {
        throw new IllegalStateException(TradModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerTradComponent(this);
    }

    public Builder tradModule(TradModule tradModule) {
      this.tradModule = Preconditions.checkNotNull(tradModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
