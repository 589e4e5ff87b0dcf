/*
 * Relays requests for a paged entrust list from the view to a trade-list model, passing itself to
 * the model, and forwards the list or failure message it is handed on to the view.
 */
package com.quabevik.mvp.c2c.presenter;

import com.quabevik.data.ApiService;
import com.quabevik.mvp.c2c.bean.C2cEntrustVO;
import com.quabevik.mvp.c2c.model.C2CTradeListModel;
import com.quabevik.mvp.c2c.model.IC2cTradeListModel;
import com.quabevik.mvp.c2c.view.C2cBuyListFragment;
import com.quabevik.mvp.c2c.view.IC2cBuyListView;

import java.util.List;

public class C2cBuyListPresenter implements IC2cBuyListPresenter {
    private ApiService apiService;
    private IC2cBuyListView ic2cBuyListView;
    private IC2cTradeListModel ic2CTradeListModel;

    /**
     * Each presenter builds its own model here, while the fragment and the API service come from
     * the caller.
     */
    public C2cBuyListPresenter(ApiService apiService, C2cBuyListFragment ic2cBuyListView) {
        this.ic2cBuyListView = ic2cBuyListView;
        this.apiService = apiService;
        this.ic2CTradeListModel = new C2CTradeListModel();
    }

    @Override
    public void getC2cEntrustList(String coinCode, int pageNum, int pageSize, String coinCodeAll, String currency, Integer payType) {
        // The model sees 0 and a missing pay type the same way, as null; for example 0 becomes
        // null and 2 stays 2.
        if (payType == null || payType == 0) {
            payType=null;
        }
        ic2CTradeListModel.getC2cEntrustList(apiService, coinCode, pageNum, pageSize, coinCodeAll, currency, payType, C2cBuyListPresenter.this);
    }

    @Override
    public void getC2cEntrustListSuccess(List<C2cEntrustVO.DataBean> dataBeans) {
        ic2cBuyListView.getC2cEntrustListSuccess(dataBeans);
    }

    @Override
    public void fail(String msg) {
        ic2cBuyListView.fail(msg);
    }
}
