/*
 * Implements AssetComponent: the Builder collects the AssetModule and AppComponent, build()
 * refuses to proceed if either is missing, and the component then makes a presenter on demand from
 * the module and AppComponent's ApiService. inject() sets that presenter on the fragment through
 * AssetFragment_MembersInjector and returns the same fragment.
 */
package com.quabevik.mvp.asset.dagger2;

import com.quabevik.core.AppComponent;
import com.quabevik.mvp.asset.presenter.IAssetPresenter;
import com.quabevik.mvp.asset.view.AssetFragment;
import com.quabevik.mvp.asset.view.AssetFragment_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerAssetComponent implements AssetComponent {
  private AssetModule assetModule;

  private AppComponent appComponent;

  /**
   * Private, so Builder.build() is the only way in, and both fields are guaranteed non-null.
   */
  private DaggerAssetComponent(Builder builder) {  
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  private void initialize(final Builder builder) {  
    this.assetModule = builder.assetModule;
    this.appComponent = builder.appComponent;
  }

  
  @Override
  public AssetFragment inject(AssetFragment fragment) {
    return injectAssetFragment(fragment);
  }

  @Override
  public IAssetPresenter presenter() {
    // Each call builds a new presenter, so the one injected into the fragment and one from a
    // separate presenter() call are different objects.
    return AssetModule_AssetPresenterFactory.proxyAssetPresenter(assetModule, Preconditions.checkNotNull(appComponent.getApiService(), "Cannot return null from a non-@Nullable component method"));
  }
  
  private AssetFragment injectAssetFragment(AssetFragment instance) {
    AssetFragment_MembersInjector.injectIAssetPresenter(instance, presenter());
    return instance;
  }

  public static final class Builder {
    private AssetModule assetModule;

    private AppComponent appComponent;

    private Builder() {  
    }

    public AssetComponent build() {
      // The setters already reject null, so these checks only catch a setter that was never
      // called.
      if (assetModule == null) {
        throw new IllegalStateException(AssetModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAssetComponent(this);
    }
  
    public Builder assetModule(AssetModule assetModule) {
      this.assetModule = Preconditions.checkNotNull(assetModule);
      return this;
    }
    
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
