package com.quabevik.mvp.trad.bean;

import com.quabevik.mvp.order.bean.OrderManageVO;

import java.util.List;

/**
 * The open orders of one market (api/orders/entrustList), in the same row shape as the order
 * management lists.
 */
public class Entrust {

    /**
     * Same row type as TradEntrustAdapter uses, so rows pass to it without conversion.
     */
    private List<OrderManageVO.DataBean> data;

    public List<OrderManageVO.DataBean> getData() {
        return data;
    }

    public void setData(List<OrderManageVO.DataBean> data) {
        this.data = data;
    }
}
