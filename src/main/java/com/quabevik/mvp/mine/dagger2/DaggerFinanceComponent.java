/*
 * Builds IFinancePresenter instances for FinanceActivity from a FinanceModule and an AppComponent
 * held in fields. The Builder must receive both before build(), which otherwise throws
 * IllegalStateException. inject() obtains one presenter through presenter() and hands it to
 * FinanceActivity_MembersInjector, then returns the same activity. presenter() asks AppComponent
 * for ApiService and the module for a presenter anew on every call.
 */
package com.quabevik.mvp.mine.dagger2;

import com.quabevik.core.AppComponent;
import com.quabevik.mvp.mine.presenter.IFinancePresenter;
import com.quabevik.mvp.mine.view.FinanceActivity;
import com.quabevik.mvp.mine.view.FinanceActivity_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerFinanceComponent implements FinanceComponent {
  private FinanceModule financeModule;

  private AppComponent appComponent;

  private DaggerFinanceComponent(Builder builder) {

    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.financeModule = builder.financeModule;
    this.appComponent = builder.appComponent;
  }

  @Override
  public FinanceActivity inject(FinanceActivity activity) {
    return injectFinanceActivity(activity);
  }

  @Override
  public IFinancePresenter presenter() {
    // A null ApiService stops here with NullPointerException rather than reaching FinanceModule.
    return FinanceModule_FinancePresenterFactory.proxyFinancePresenter(financeModule, Preconditions.checkNotNull(appComponent.getApiService(), "Cannot return null from a non-@Nullable component method"));
  }

  private FinanceActivity injectFinanceActivity(FinanceActivity instance) {
    // Resolution happens on each inject() call, so injecting the same activity twice resolves a
    // second presenter.
    FinanceActivity_MembersInjector.injectIFinancePresenter(instance, presenter());
    return instance;
  }

  public static final class Builder {
    private FinanceModule financeModule;

    private AppComponent appComponent;

    private Builder() {}

    public FinanceComponent build() {
      if (financeModule == null) {
        throw new IllegalStateException(FinanceModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerFinanceComponent(this);
    }

    public Builder financeModule(FinanceModule financeModule) {
      // A null module is rejected immediately with NullPointerException, leaving build() to catch
      // only the case where it was never set.
      this.financeModule = Preconditions.checkNotNull(financeModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
