/*
 * Declares the order-detail requests that C2cOrderDetailModel implements. Lookups fetch an order,
 * its appeal, a user by id and a value for an order, and actions cancel an order, confirm payment,
 * cancel an appeal or confirm receipt. Every method returns void, so callers get results only
 * through the presenter passed in.
 */
package com.quabevik.mvp.c2c.model;

import com.quabevik.data.ApiService;
import com.quabevik.mvp.c2c.presenter.IC2cOrderDetailPresenter;

public interface IC2cOrderDetailModel {
    void getOrderDetailByOrderId(ApiService apiService, String orderId, IC2cOrderDetailPresenter ic2cOrderDetailPresenter);
    void cancelOrder(ApiService apiService, String orderId, IC2cOrderDetailPresenter ic2cOrderDetailPresenter);

    void getAppealDetail(ApiService apiService, String orderId, IC2cOrderDetailPresenter ic2cOrderDetailPresenter);

    void confirmPay(ApiService apiService, String orderId, IC2cOrderDetailPresenter ic2cOrderDetailPresenter);

    void cancelAppeal(ApiService apiService, String orderId, IC2cOrderDetailPresenter ic2cOrderDetailPresenter);

    /**
     * In C2cOrderDetailModel, paypassword is posted together with the order id under the key
     * pay_password.
     */
    void confirmReceipt(ApiService apiService, String orderId,String paypassword, IC2cOrderDetailPresenter ic2cOrderDetailPresenter);

    void getUserInfoById(ApiService apiService, int cancelBy, IC2cOrderDetailPresenter ic2cOrderDetailPresenter);

    void getTel(ApiService apiService, String orderId, IC2cOrderDetailPresenter ic2cOrderDetailPresenter);
}
