package com.quabevik.mvp.order.view;

import com.quabevik.mvp.order.bean.DepositWithdrawalVO;
import com.quabevik.mvp.order.bean.OrderManageVO;
import com.quabevik.mvp.order.bean.StationVO;
import com.quabevik.mvp.order.bean.VolVO;

import java.util.List;

/**
 * What the order management presenter tells one page (its order_type decides which list it asked
 * for).
 */
public interface IOrderManageView {
    /**
     * Receives both the current and the history orders.
     */
    void setEntrustData(List<OrderManageVO.DataBean> data);

    void setVolData(List<VolVO.DataBean> data);

    /**
     * Receives deposits and withdrawals alike, as both are the same record type.
     */
    void setDepositWithdrawalData(List<DepositWithdrawalVO.DataBean> data);

    void setStationList(List<StationVO.DataBean> data);

    /**
     * The row to drop is left for the adapter to pick; no id is passed.
     */
    void cannelOrderSuccess();

    void fail(String message);
}
