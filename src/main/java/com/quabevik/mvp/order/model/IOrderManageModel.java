package com.quabevik.mvp.order.model;

import com.quabevik.data.ApiService;
import com.quabevik.mvp.order.presenter.IOrderManagePresenter;

/**
 * Requests of the order and record lists; each reports to the presenter from its callback.
 */
public interface IOrderManageModel {
    /**
     * Every method returns at once; the answer comes later through the presenter, as fail or the
     * matching success call.
     */
    void getCurrEntrust(ApiService apiService, Integer state, String market, int page, IOrderManagePresenter presenter);

    void getHostoryEntrust(ApiService apiService, Integer state, String market, int page, IOrderManagePresenter presenter);

    void getMineVol(ApiService apiService, String market, int page, IOrderManagePresenter presenter);

    /**
     * Success is reported without data, through cannelOrderSuccess.
     */
    void cannelOrder(ApiService apiService, int orderId, String market, IOrderManagePresenter presenter);

    void getDepositList(ApiService apiService, String coinCode, int page, IOrderManagePresenter presenter);

    void getWithdrawalList(ApiService apiService, String coinCode, int page, IOrderManagePresenter presenter);

    void getStationList(ApiService apiService, String coinCode, int page, IOrderManagePresenter presenter);
}
