/*
 * Injects DistributeRecordActivity with a presenter resolved from a DistributeRecordModule and an
 * AppComponent. The nested Builder collects both, with each setter rejecting null, and build()
 * throws IllegalStateException if either was never set; the private constructor then copies them
 * into fields. inject() runs presenter() once and passes its result to
 * DistributeRecordActivity_MembersInjector, returning the activity. presenter() is recomputed on
 * every call from AppComponent's ApiService and the module's provider method, with nothing stored
 * between calls.
 */
package com.quabevik.mvp.mine.dagger2;

import com.quabevik.core.AppComponent;
import com.quabevik.mvp.mine.presenter.IDistributeRecordPresenter;
import com.quabevik.mvp.mine.view.DistributeRecordActivity;
import com.quabevik.mvp.mine.view.DistributeRecordActivity_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerDistributeRecordComponent implements DistributeRecordComponent {
  private DistributeRecordModule distributeRecordModule;

  private AppComponent appComponent;

  /**
   * Reachable only from Builder.build(), which ensures both builder fields are non-null by the
   * time initialize copies them.
   */
  private DaggerDistributeRecordComponent(Builder builder) {

    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.distributeRecordModule = builder.distributeRecordModule;
    this.appComponent = builder.appComponent;
  }

  @Override
  public DistributeRecordActivity inject(DistributeRecordActivity activity) {
    return injectDistributeRecordActivity(activity);
  }

  @Override
  public IDistributeRecordPresenter presenter() {
    // Fails with NullPointerException if AppComponent returns a null ApiService, before the
    // module's provider method is reached.
    return DistributeRecordModule_DistributeRecordPresenterFactory.proxyDistributeRecordPresenter(distributeRecordModule, Preconditions.checkNotNull(appComponent.getApiService(), "Cannot return null from a non-@Nullable component method"));
  }

  private DistributeRecordActivity injectDistributeRecordActivity(
      DistributeRecordActivity instance) {
    DistributeRecordActivity_MembersInjector.injectIDistributeRecordPresenter(instance, presenter());
    return instance;
  }

  public static final class Builder {
    private DistributeRecordModule distributeRecordModule;

    private AppComponent appComponent;

    private Builder() {}

    public DistributeRecordComponent build() {
      // For example, builder().appComponent(c).build() without a module throws
      // IllegalStateException naming DistributeRecordModule; the AppComponent check runs only
      // after the module passes.
      if (distributeRecordModule == null) {
        throw new IllegalStateException(DistributeRecordModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerDistributeRecordComponent(this);
    }

    public Builder distributeRecordModule(DistributeRecordModule distributeRecordModule) {
      this.distributeRecordModule = Preconditions.checkNotNull(distributeRecordModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
