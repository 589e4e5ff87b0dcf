/*
 * Acts as the go-between for an order detail screen. Each request method passes an order id or
 * user id, together with the shared ApiService and this presenter, to one model. Each success or
 * fail callback hands the model's result unchanged to the view. The presenter keeps no state
 * beyond its three references and imposes no order on requests, so callbacks arrive in whatever
 * order the model reports them.
 */
package com.quabevik.mvp.c2c.presenter;

import com.quabevik.data.ApiService;
import com.quabevik.mvp.c2c.bean.AppealDetailVO;
import com.quabevik.mvp.c2c.bean.C2cUserVO;
import com.quabevik.mvp.c2c.bean.OrderDetailVO;
import com.quabevik.mvp.c2c.model.C2cOrderDetailModel;
import com.quabevik.mvp.c2c.model.IC2cOrderDetailModel;
import com.quabevik.mvp.c2c.view.C2cOrderDetailActivity;
import com.quabevik.mvp.c2c.view.IC2cOrderDetailView;

public class C2cOrderDetailPresenter implements IC2cOrderDetailPresenter {
    private ApiService apiService;
    private IC2cOrderDetailView ic2cOrderDetailView;
    private IC2cOrderDetailModel ic2cOrderDetailModel;

    public C2cOrderDetailPresenter(ApiService apiService, C2cOrderDetailActivity ic2cOrderDetailView) {
        this.apiService = apiService;
        this.ic2cOrderDetailView = ic2cOrderDetailView;
        // Each presenter creates its own model instance of this one concrete class.
        this.ic2cOrderDetailModel = new C2cOrderDetailModel();
    }

    @Override
    public void getOrderDetailByOrderId(String orderId) {
        ic2cOrderDetailModel.getOrderDetailByOrderId(apiService,orderId,this);
    }

    @Override
    public void getOrderDetailByOrderIdSuccess(OrderDetailVO.DataBean dataBean) {
        ic2cOrderDetailView.getOrderDetailByOrderIdSuccess(dataBean);
    }

    @Override
    public void cancelOrder(String orderId) {
        ic2cOrderDetailModel.cancelOrder(apiService,orderId,this);
    }

    /**
     * This single handler serves every request except getTel, so the view receives the message
     * without knowing which request failed.
     */
    @Override
    public void fail(String message) {
        ic2cOrderDetailView.fail(message);
    }

    @Override
    public void cancelOrderSuccess() {
        ic2cOrderDetailView.cancelOrderSuccess();
    }

    @Override
    public void getAppealDetail(String orderId) {
        ic2cOrderDetailModel.getAppealDetail(apiService,orderId,this);
    }

    @Override
    public void getAppealDetailSuccess(AppealDetailVO.DataBean dataBean) {
        ic2cOrderDetailView.getAppealDetailSuccess(dataBean);
    }

    @Override
    public void confirmPay(String orderId) {
        ic2cOrderDetailModel.confirmPay(apiService,orderId,this);
    }

    @Override
    public void confirmPaySuccess() {
        ic2cOrderDetailView.confirmPaySuccess();
    }
    /**
     * The phone lookup reports through its own getTelSuccess and getTelFail pair instead of the
     * shared fail, so its errors reach the view separately from the others.
     */
    @Override
    public void getTel(String orderId) {
        ic2cOrderDetailModel.getTel(apiService,orderId,this);
    }

    @Override
    public void cancelAppeal(String orderId) {
        ic2cOrderDetailModel.cancelAppeal(apiService,orderId,this);
    }

    @Override
    public void cancelAppealSuccess() {
        ic2cOrderDetailView.cancelAppealSuccess();
    }

    /**
     * The receipt password is forwarded exactly as given; this method neither hashes nor checks
     * it.
     */
    @Override
    public void confirmReceipt(String orderId, String receiptPWd) {
        ic2cOrderDetailModel.confirmReceipt(apiService,orderId,receiptPWd,this);
    }

    @Override
    public void confirmReceiptSuccess() {
        ic2cOrderDetailView.confirmReceiptSuccess();
    }

    /**
     * This request is keyed by a numeric user id, while every other request here takes the order
     * id string.
     */
    @Override
    public void getUserInfoById(int userId) {
        ic2cOrderDetailModel.getUserInfoById(apiService,userId,this);
    }

    @Override
    public void getUserInfoByIdSuccess(C2cUserVO.DataBean dataBean) {
        ic2cOrderDetailView.getUserInfoByIdSuccess(dataBean);
    }

    @Override
    public void getTelSuccess(String absolutePath) {
        ic2cOrderDetailView.getTelSuccess(absolutePath);
    }

    @Override
    public void getTelFail(String message) {
        ic2cOrderDetailView.getTelFail(message);
    }
}
