package com.quabevik.mvp.mine.dagger2;

import com.quabevik.core.AppComponent;
import com.quabevik.mvp.mine.presenter.IMinePresenter;
import com.quabevik.mvp.mine.view.MineFragment;
import com.quabevik.mvp.mine.view.MineFragment_MembersInjector;

import dagger.internal.Preconditions;

/**
 * Builds the MineComponent from a MineModule and an AppComponent. Both are required, and build()
 * throws IllegalStateException if either is unset.
 */
public final class DaggerMineComponent implements MineComponent {
  private AppComponent appComponent;

  private MineModule mineModule;

  private DaggerMineComponent(Builder builder) {

    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.mineModule = builder.mineModule;
    this.appComponent = builder.appComponent;
  }

  @Override
  public MineFragment inject(MineFragment fragment) {
    return injectMineFragment(fragment);
  }

  @Override
  public IMinePresenter presenter() {
    // No scope applies, so every call builds a new presenter. A null ApiService from the app
    // component throws here, not later.
    return MineModule_MinePresenterFactory.proxyMinePresenter(mineModule, Preconditions.checkNotNull(appComponent.getApiService(), "Cannot return null from a non-@Nullable component method"));
  }

  private MineFragment injectMineFragment(MineFragment instance) {
    // Each injected MineFragment gets its own presenter instance.
    MineFragment_MembersInjector.injectIMinePresenter(instance, presenter());
    return instance;
  }

  public static final class Builder {
    private MineModule mineModule;

    private AppComponent appComponent;

    private Builder() {}

    public MineComponent build() {
      if (mineModule == null) {
        throw new IllegalStateException(MineModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMineComponent(this);
    }

    public Builder mineModule(MineModule mineModule) {
      // A null module or app component is rejected at once in the setter, not at build().
      this.mineModule = Preconditions.checkNotNull(mineModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
