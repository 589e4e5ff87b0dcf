/*
 * Declares the component that injects the order manage fragment with its presenter, taking
 * ApiService from AppComponent and the presenter binding from OrderManageModule.
 */
package com.quabevik.mvp.order.dagger2;

import com.quabevik.base.BaseComponent;
import com.quabevik.core.AppComponent;
import com.quabevik.mvp.order.presenter.IOrderManagePresenter;
import com.quabevik.mvp.order.view.OrderManageFragment;

import dagger.Component;

@Component(dependencies = AppComponent.class, modules = OrderManageModule.class)
public interface OrderManageComponent extends BaseComponent<OrderManageFragment, IOrderManagePresenter> {
}
