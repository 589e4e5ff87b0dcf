package com.quabevik.mvp.order.presenter;

import com.quabevik.data.ApiService;
import com.quabevik.mvp.order.bean.DepositWithdrawalVO;
import com.quabevik.mvp.order.bean.OrderManageVO;
import com.quabevik.mvp.order.bean.StationVO;
import com.quabevik.mvp.order.bean.VolVO;
import com.quabevik.mvp.order.model.IOrderManageModel;
import com.quabevik.mvp.order.model.OrderManageModel;
import com.quabevik.mvp.order.view.IOrderManageView;
import com.quabevik.mvp.order.view.OrderManageFragment;

import java.util.List;

/**
 * Always creates its own OrderManageModel. The entrust list's state filter: 1 the open orders
 * (unconfirmed, placed, partly filled), 2 the finished ones (cancelled, filled).
 */
public class OrderManagePresenter implements IOrderManagePresenter {
    private static final int STATE_CURRENT = 1;
    private static final int STATE_HISTORY = 2;

    /**
     * Each presenter builds its own model; the module cannot swap it.
     */
    IOrderManageModel iOrderManageModel = new OrderManageModel();
    /**
     * Held for the model's callbacks, which only forward their results here.
     */
    IOrderManageView iOrderManageView;
    private ApiService apiService;

    /**
     * Takes the fragment itself, so only OrderManageFragment can be the view, though it is held as
     * the interface.
     */
    public OrderManagePresenter(ApiService apiService, OrderManageFragment iOrderManageView) {
        this.apiService = apiService;
        this.iOrderManageView = iOrderManageView;
    }

    @Override
    public void getCurrEntrust(String market, int page) {
        // The same model call differs only by the state filter: 1 here, 2 for the history.
        iOrderManageModel.getCurrEntrust(apiService, STATE_CURRENT, market, page, this);
    }

    @Override
    public void getHostoryEntrust(String market, int page) {
        iOrderManageModel.getHostoryEntrust(apiService, STATE_HISTORY, market, page, this);
    }

    @Override
    public void getEntrustSuccess(List<OrderManageVO.DataBean> data) {
        // Lists are passed on unchanged, including null; the fragment turns null into an empty
        // page.
        iOrderManageView.setEntrustData(data);
    }

    @Override
    public void getMineVol(String market, int page) {
        iOrderManageModel.getMineVol(apiService, market, page, this);
    }

    @Override
    public void getMineVolSuccess(List<VolVO.DataBean> data) {
        iOrderManageView.setVolData(data);
    }

    @Override
    public void cannelOrder(String userOrderId, String market) {
        // Integer.parseInt throws NumberFormatException for null, non-numeric or out-of-range ids.
        // For example, "2147483648" is one past the int maximum and fails before any request.
        iOrderManageModel.cannelOrder(apiService, Integer.parseInt(userOrderId), market, this);
    }

    @Override
    public void cannelOrderSuccess() {
        iOrderManageView.cannelOrderSuccess();
    }

    @Override
    public void getDepositList(String coinCode, int page) {
        iOrderManageModel.getDepositList(apiService, coinCode, page, this);
    }

    @Override
    public void getWithdrawalList(String coinCode, int page) {
        iOrderManageModel.getWithdrawalList(apiService, coinCode, page, this);
    }

    @Override
    public void getDepositWithdrawalSuccess(List<DepositWithdrawalVO.DataBean> data) {
        iOrderManageView.setDepositWithdrawalData(data);
    }

    @Override
    public void getStationList(String coinCode, int page) {
        iOrderManageModel.getStationList(apiService, coinCode, page, this);
    }

    @Override
    public void getStationListSuccess(List<StationVO.DataBean> data) {
        iOrderManageView.setStationList(data);
    }

    @Override
    public void fail(String message) {
        iOrderManageView.fail(message);
    }
}
