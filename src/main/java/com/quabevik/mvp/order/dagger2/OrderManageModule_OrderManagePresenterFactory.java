/*
 * Wraps the module's presenter method as a Factory. get and provideInstance fetch ApiService from
 * the provider on every call, then hand it to the static proxy. The component skips the provider
 * and calls the proxy directly with an ApiService it already fetched.
 */
package com.quabevik.mvp.order.dagger2;

import com.quabevik.data.ApiService;
import com.quabevik.mvp.order.presenter.IOrderManagePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OrderManageModule_OrderManagePresenterFactory implements Factory<IOrderManagePresenter> {
  private final OrderManageModule module;

  private final Provider<ApiService> apiServiceProvider;

  public OrderManageModule_OrderManagePresenterFactory(OrderManageModule module,
      Provider<ApiService> apiServiceProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public IOrderManagePresenter get() {
    return provideInstance(module, apiServiceProvider);
  }

  public static IOrderManagePresenter provideInstance(OrderManageModule module,
      Provider<ApiService> apiServiceProvider) {
    return proxyOrderManagePresenter(module, apiServiceProvider.get());
  }

  public static OrderManageModule_OrderManagePresenterFactory create(OrderManageModule module,
      Provider<ApiService> apiServiceProvider) {
    return new OrderManageModule_OrderManagePresenterFactory(module, apiServiceProvider);
  }

  public static IOrderManagePresenter proxyOrderManagePresenter(OrderManageModule instance,
      ApiService apiService) {
    // Throws if the module method returns null, because the binding is not marked nullable.
    return Preconditions.checkNotNull(instance.orderManagePresenter(apiService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
