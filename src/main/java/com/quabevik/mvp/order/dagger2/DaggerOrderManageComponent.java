/*
 * Holds an order manage module and an AppComponent, and uses them to create presenters and inject
 * them into the order manage fragment. The builder must receive both before build. initialize then
 * copies them into this instance. presenter() builds a fresh presenter on each call by passing the
 * AppComponent's ApiService to the factory's static proxy. inject calls it once per fragment.
 */
package com.quabevik.mvp.order.dagger2;

import com.quabevik.core.AppComponent;
import com.quabevik.mvp.order.presenter.IOrderManagePresenter;
import com.quabevik.mvp.order.view.OrderManageFragment;
import com.quabevik.mvp.order.view.OrderManageFragment_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerOrderManageComponent implements OrderManageComponent {
  private OrderManageModule orderManageModule;

  private AppComponent appComponent;

  private DaggerOrderManageComponent(Builder builder) {

    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.orderManageModule = builder.orderManageModule;
    this.appComponent = builder.appComponent;
  }

  @Override
  public OrderManageFragment inject(OrderManageFragment frag) {
    return injectOrderManageFragment(frag);
  }

  @Override
  public IOrderManagePresenter presenter() {
    // A null ApiService from the AppComponent is rejected here. The proxy then rejects a null
    // presenter from the module.
    return OrderManageModule_OrderManagePresenterFactory.proxyOrderManagePresenter(orderManageModule, Preconditions.checkNotNull(appComponent.getApiService(), "Cannot return null from a non-@Nullable component method"));
  }

  private OrderManageFragment injectOrderManageFragment(OrderManageFragment instance) {
    // Sets the fragment's presenter member to a newly built presenter. No instance is shared
    // between fragments.
    OrderManageFragment_MembersInjector.injectIOrderManagePresenter(instance, presenter());
    return instance;
  }

  public static final class Builder {
    private OrderManageModule orderManageModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Both dependencies are mandatory. Leaving either unset fails at build time with the missing
     * type's name.
     */
    public OrderManageComponent build() {
      if (orderManageModule == null) {
        throw new IllegalStateException(OrderManageModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerOrderManageComponent(this);
    }

    public Builder orderManageModule(OrderManageModule orderManageModule) {
      // Null is rejected when set, not deferred to build.
      this.orderManageModule = Preconditions.checkNotNull(orderManageModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
