package com.quabevik.mvp.trad.presenter;

import com.quabevik.bean.TickerDo;
import com.quabevik.data.ApiService;
import com.quabevik.mvp.asset.bean.Asset;
import com.quabevik.mvp.order.bean.OrderManageVO;
import com.quabevik.mvp.trad.model.ITradModel;
import com.quabevik.mvp.trad.model.TradModel;
import com.quabevik.mvp.trad.view.ITradView;
import com.quabevik.mvp.trad.view.TradFragment;
import com.quabevik.utils.MarketSocketPackUtils;
import com.quabevik.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

/**
 * Always creates its own TradModel, like AssetPresenter. The trade tab's socket frames go out on
 * the page MarketSocketPackUtils.PAGE_TRAD.
 */
public class TradPresenter implements ITradPresenter {
    /**
     * Created here, not injected. Only the ApiService comes from outside.
     */
    ITradModel iTradModel = new TradModel();
    ITradView iTradView;
    private ApiService apiService;

    /**
     * Takes the concrete TradFragment, so only that fragment can be this presenter's view.
     */
    public TradPresenter(ApiService apiService, TradFragment iTradView) {
        this.apiService = apiService;
        this.iTradView = iTradView;
    }

    @Override
    public void getCurrMarketEntrust(String symbol) {
        iTradModel.getCurrMarketEntrust(apiService, symbol, this);
    }

    @Override
    public void getCurrMarketEntrustSuccess(List<OrderManageVO.DataBean> data) {
        iTradView.setCurrEntrust(data);
    }

    @Override
    public void getAssetList() {
        iTradModel.getAssetList(apiService, this);
    }

    @Override
    public void getAssetListSuccess(Response<Asset> response) {
        // The model hands over any response; only a 200 with data carries balances.
        if (response.code() == 200 && response.body() != null && response.body().getData() != null) {
            iTradView.setAssetList(response.body().getData().getAsset_user_list());
        }
    }

    @Override
    public void submitDirection0(String symbol, String type, String amount, String price) {
        iTradModel.submitDirection0(apiService, symbol, type, amount, price, this);
    }

    @Override
    public void submitDirection0Success() {
        iTradView.submitSuccess();
    }

    @Override
    public void submitDirection1(String symbol, String type, String amount) {
        iTradModel.submitDirection1(apiService, symbol, type, amount, this);
    }

    @Override
    public void submitDirection1Success() {
        iTradView.submitSuccess();
    }

    /**
     * Only toasts. The typed price and amount stay, so the user can send again.
     */
    @Override
    public void submitDirectionError(String error) {
        ToastUtils.showMessage(error);
    }

    @Override
    public void cannelOrder(int oid, String type, String symbol) {
        iTradModel.cannelOrder(apiService, oid, type, symbol, this);
    }

    @Override
    public void cannelOrderSuccess() {
        iTradView.cannelOrderSuccess();
    }

    @Override
    public void requestFail(String error) {
        ToastUtils.showMessage(error);
    }

    @Override
    public void addOptional(String code, Long id) {
        iTradModel.addOptional(apiService, code, id, this);
    }

    @Override
    public void addOptionalSuccess() {
        iTradView.addOptionalSuccess();
    }

    @Override
    public void cannelOptional(String code) {
        iTradModel.cannelOptional(apiService, code, this);
    }

    @Override
    public void cannelOptionalSuccess() {
        iTradView.cannelOptionalSuccess();
    }

    @Override
    public void marketSubscribe(TickerDo tickerDo, String merge) {
        // todaySubscribe takes a list of pairs, so the single pair is wrapped in a one-element
        // list. All three frame kinds go to PAGE_TRAD, the page whose broadcasts TradFragment
        // receives.
        List<TickerDo> tickerList = new ArrayList<>();
        tickerList.add(tickerDo);
        MarketSocketPackUtils.todaySubscribe(tickerList, MarketSocketPackUtils.PAGE_TRAD);
        MarketSocketPackUtils.depthSubscribe(tickerDo, merge, MarketSocketPackUtils.PAGE_TRAD);
        MarketSocketPackUtils.dealsSubscribe(tickerDo, MarketSocketPackUtils.PAGE_TRAD);
    }

    /**
     * Unsubscribes by page, not by pair. Calling this while another pair is shown still drops that
     * pair's frames.
     */
    @Override
    public void marketUnSubscribe() {
        MarketSocketPackUtils.todayUnSubscribe(MarketSocketPackUtils.PAGE_TRAD);
        MarketSocketPackUtils.depthUnSubscribe(MarketSocketPackUtils.PAGE_TRAD);
        MarketSocketPackUtils.dealsUnSubscribe(MarketSocketPackUtils.PAGE_TRAD);
    }
}
