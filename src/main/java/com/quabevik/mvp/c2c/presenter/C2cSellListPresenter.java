/*
 * Fetches one page of C2C entrusts for the sell list fragment through C2CTradeListModel and
 * forwards the returned rows to that fragment. Every filter value goes to the model unchanged,
 * along with this presenter for the callback.
 */
package com.quabevik.mvp.c2c.presenter;

import com.quabevik.data.ApiService;
import com.quabevik.mvp.c2c.bean.C2cEntrustVO;
import com.quabevik.mvp.c2c.model.C2CTradeListModel;
import com.quabevik.mvp.c2c.model.IC2cTradeListModel;
import com.quabevik.mvp.c2c.view.C2cSellListFragment;
import com.quabevik.mvp.c2c.view.IC2cSellListView;

import java.util.List;

public class C2cSellListPresenter implements IC2cSellListPresenter {

    private ApiService apiService;
    private IC2cSellListView ic2cSellListView;
    private IC2cTradeListModel ic2CTradeListModel;

    public C2cSellListPresenter(ApiService apiService, C2cSellListFragment ic2cSellListView) {
        this.apiService = apiService;
        this.ic2cSellListView = ic2cSellListView;
        this.ic2CTradeListModel = new C2CTradeListModel();
    }

    @Override
    public void getC2cEntrustList(String coinCode, int type, int page, String keyword, String payType, Integer identify) {
        // identify is a boxed Integer, so null can be passed through to the model as it stands.
        ic2CTradeListModel.getC2cEntrustList(apiService, coinCode, type, page, keyword, payType, identify, this);
    }

    @Override
    public void getC2cEntrustListSuccess(List<C2cEntrustVO.DataBean> data) {
        // Each result is forwarded as it arrives, with no merging of pages here.
        ic2cSellListView.getC2cEntrustListSuccess(data);
    }
}
