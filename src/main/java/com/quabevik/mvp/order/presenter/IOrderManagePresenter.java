package com.quabevik.mvp.order.presenter;

import com.quabevik.mvp.order.bean.DepositWithdrawalVO;
import com.quabevik.mvp.order.bean.OrderManageVO;
import com.quabevik.mvp.order.bean.StationVO;
import com.quabevik.mvp.order.bean.VolVO;

import java.util.List;

/**
 * The order and record lists (one page each, market or coin filter null for all, pages from 1)
 * and the model's callbacks.
 */
public interface IOrderManagePresenter {
    /**
     * Current orders only, for one pair or, with a null market, for all; results arrive through
     * getEntrustSuccess or fail.
     */
    void getCurrEntrust(String market, int page);

    void getHostoryEntrust(String market, int page);

    /**
     * Serves both the current and the history list; the view's order_type tells which was asked
     * for.
     */
    void getEntrustSuccess(List<OrderManageVO.DataBean> data);

    void getMineVol(String market, int page);

    void getMineVolSuccess(List<VolVO.DataBean> data);

    /**
     * userOrderId must be the decimal text of an int.
     */
    void cannelOrder(String userOrderId, String market);

    void cannelOrderSuccess();

    void getDepositList(String coinCode, int page);

    void getWithdrawalList(String coinCode, int page);

    void getDepositWithdrawalSuccess(List<DepositWithdrawalVO.DataBean> data);

    void getStationList(String coinCode, int page);

    void getStationListSuccess(List<StationVO.DataBean> data);

    /**
     * Any request's failure; the message goes to the user as it is.
     */
    void fail(String message);
}
