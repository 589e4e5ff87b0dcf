/*
 * Gives WithdrawalDetailActivity its presenter. The Builder must receive a WithdrawalDetailModule
 * and an AppComponent before build() succeeds; a null argument to either setter throws at once,
 * and an unset one makes build() throw IllegalStateException. presenter() reads the ApiService
 * from the AppComponent, checks it for null, and delegates creation to the module's factory proxy.
 * inject gets a presenter the same way and passes it to the activity's members injector.
 */
package com.quabevik.mvp.mine.dagger2;

import com.quabevik.core.AppComponent;
import com.quabevik.mvp.mine.presenter.IWithdrawalDetailPresenter;
import com.quabevik.mvp.mine.view.WithdrawalDetailActivity;
import com.quabevik.mvp.mine.view.WithdrawalDetailActivity_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerWithdrawalDetailComponent implements WithdrawalDetailComponent {
  private WithdrawalDetailModule withdrawalDetailModule;

  private AppComponent appComponent;

  private DaggerWithdrawalDetailComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // Both fields are non-null here because the private constructor is reachable only through
    // build(), which validates them first.
    this.withdrawalDetailModule = builder.withdrawalDetailModule;
    this.appComponent = builder.appComponent;
  }

  @Override
  public WithdrawalDetailActivity inject(WithdrawalDetailActivity withdrawalDetailActivity) {
    return injectWithdrawalDetailActivity(withdrawalDetailActivity);
  }

  @Override
  public IWithdrawalDetailPresenter presenter() {
    return WithdrawalDetailModule_IWithdrawalDetailPresenterFactory.proxyIWithdrawalDetailPresenter(withdrawalDetailModule, Preconditions.checkNotNull(appComponent.getApiService(), "Cannot return null from a non-@Nullable component method"));
  }

  private WithdrawalDetailActivity injectWithdrawalDetailActivity(
      WithdrawalDetailActivity instance) {
    // Injection happens before the activity is returned, so the reference given back already
    // carries the presenter.
    WithdrawalDetailActivity_MembersInjector.injectIWithdrawalDetailPresenter(instance, presenter());
    return instance;
  }

  public static final class Builder {
    private WithdrawalDetailModule withdrawalDetailModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public WithdrawalDetailComponent build() {
      if (withdrawalDetailModule == null) {
        throw new IllegalStateException(WithdrawalDetailModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerWithdrawalDetailComponent(this);
    }

    public Builder withdrawalDetailModule(WithdrawalDetailModule withdrawalDetailModule) {
      // Calling this setter twice replaces the earlier module.
      this.withdrawalDetailModule = Preconditions.checkNotNull(withdrawalDetailModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
