/*
 * Supplies the order manage presenter, built from the ApiService the component provides and the
 * fragment given to the constructor, which the base module holds as activity.
 */
package com.quabevik.mvp.order.dagger2;

import com.quabevik.base.BaseModule;
import com.quabevik.data.ApiService;
import com.quabevik.mvp.order.presenter.IOrderManagePresenter;
import com.quabevik.mvp.order.presenter.OrderManagePresenter;
import com.quabevik.mvp.order.view.IOrderManageView;
import com.quabevik.mvp.order.view.OrderManageFragment;

import dagger.Module;
import dagger.Provides;

@Module
public class OrderManageModule extends BaseModule<OrderManageFragment, IOrderManageView> {


    public OrderManageModule(OrderManageFragment activity) {
        super(activity);
    }

    @Provides
    protected IOrderManagePresenter orderManagePresenter(ApiService apiService) {
        // Returns a new presenter on every call, since the method has no scope.
        return new OrderManagePresenter(apiService, activity);
    }

}
