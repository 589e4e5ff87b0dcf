/*
 * Callbacks for an order detail screen, one success method per request, with a shared fail for
 * errors.
 */
package com.quabevik.mvp.c2c.view;

import com.quabevik.mvp.c2c.bean.AppealDetailVO;
import com.quabevik.mvp.c2c.bean.C2cUserVO;
import com.quabevik.mvp.c2c.bean.OrderDetailVO;

public interface IC2cOrderDetailView {
    void fail(String msg);
    void getOrderDetailByOrderIdSuccess(OrderDetailVO.DataBean dataBean);
    void getAppealDetailSuccess(AppealDetailVO.DataBean dataBean);
    void getUserInfoByIdSuccess(C2cUserVO.DataBean data);
    void confirmPaySuccess();
    void confirmReceiptSuccess();
    void cancelOrderSuccess();
    void cancelAppealSuccess();
    /**
     * The phone lookup has its own failure callback instead of going through the shared fail.
     */
    void getTelSuccess(String data);
    void getTelFail(String msg);
}
