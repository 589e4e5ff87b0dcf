/*
 * Declares the order detail presenter contract. Request methods take an order or appeal id and
 * report back through a matching callback: a ...Success method carrying the parsed data bean, or
 * getTelFail or fail with a message.
 */
package com.quabevik.mvp.c2c.presenter;

import com.quabevik.mvp.c2c.bean.AppealDetailVO;
import com.quabevik.mvp.c2c.bean.C2cUserVO;
import com.quabevik.mvp.c2c.bean.OrderDetailVO;

public interface IC2cOrderDetailPresenter {
    void getAppealDetail(String id);
    void getUserInfoById(int id);
    void getTel(String orderId);
    void getOrderDetailByOrderId(String orderId);
    void cancelOrder(String orderId);
    void confirmPay(String orderId);
    /**
     * Confirming receipt is the only action in this contract that also carries a trade password
     * next to the order id.
     */
    void confirmReceipt(String orderId,String tradePwd);
    void cancelAppeal(String id);


    void getAppealDetailSuccess(AppealDetailVO.DataBean dataBean);
    void getUserInfoByIdSuccess(C2cUserVO.DataBean dataBean);
    void getTelSuccess(String tel);

    void getOrderDetailByOrderIdSuccess(OrderDetailVO.DataBean dataBean);
    void cancelOrderSuccess();

    void confirmPaySuccess();
    void confirmReceiptSuccess();
    void cancelAppealSuccess();

    void getTelFail(String msg);
    void fail(String msg);
}
