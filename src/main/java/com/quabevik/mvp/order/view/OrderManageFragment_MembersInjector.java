package com.quabevik.mvp.order.view;

import com.quabevik.mvp.order.presenter.IOrderManagePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the presenter field on an already built OrderManageFragment, which cannot take constructor
 * injection because the platform creates it.
 */
public final class OrderManageFragment_MembersInjector implements MembersInjector<OrderManageFragment> {
  private final Provider<IOrderManagePresenter> iOrderManagePresenterProvider;

  public OrderManageFragment_MembersInjector(
      Provider<IOrderManagePresenter> iOrderManagePresenterProvider) {
    this.iOrderManagePresenterProvider = iOrderManagePresenterProvider;
  }

  /**
   * Gives the component one injector for every fragment it fills.
   */
  public static MembersInjector<OrderManageFragment> create(
      Provider<IOrderManagePresenter> iOrderManagePresenterProvider) {
    return new OrderManageFragment_MembersInjector(iOrderManagePresenterProvider);
  }

  @Override
  public void injectMembers(OrderManageFragment instance) {
    // Calls get() once per injection; whether the presenter is shared depends on the provider.
    injectIOrderManagePresenter(instance, iOrderManagePresenterProvider.get());
  }

  public static void injectIOrderManagePresenter(
      OrderManageFragment instance, IOrderManagePresenter iOrderManagePresenter) {
    // The field is package-private, so this class has to sit in the fragment's package to set it.
    instance.iOrderManagePresenter = iOrderManagePresenter;
  }
}
