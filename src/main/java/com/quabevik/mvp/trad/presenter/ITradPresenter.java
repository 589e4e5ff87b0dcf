package com.quabevik.mvp.trad.presenter;

import com.quabevik.bean.TickerDo;
import com.quabevik.mvp.asset.bean.Asset;
import com.quabevik.mvp.order.bean.OrderManageVO;

import java.util.List;

import retrofit2.Response;

/**
 * Requests the trade tab makes (REST and the quote socket) and the model's callbacks.
 */
public interface ITradPresenter {
    void getCurrMarketEntrust(String symbol);

    void getCurrMarketEntrustSuccess(List<OrderManageVO.DataBean> data);

    void getAssetList();

    void getAssetListSuccess(Response<Asset> response);

    /**
     * Limit order from the form. Success and failure come back through submitDirection0Success or
     * submitDirectionError.
     */
    void submitDirection0(String symbol, String type, String amount, String price);

    void submitDirection0Success();

    void submitDirection1(String symbol, String type, String amount);

    void submitDirection1Success();

    /**
     * Shared by limit and market orders. The view is not told, so the form keeps its input.
     */
    void submitDirectionError(String error);

    void cannelOrder(int oid, String type, String symbol);

    void cannelOrderSuccess();

    /**
     * Failures of the other requests only show a toast. The view keeps its state.
     */
    void requestFail(String error);

    void addOptional(String code, Long id);

    void addOptionalSuccess();

    void cannelOptional(String code);

    void cannelOptionalSuccess();

    /**
     * Live ticker, depth (merged to the given precision) and latest deals of the pair.
     */
    void marketSubscribe(TickerDo tickerDo, String merge);

    /**
     * Drops all three trade-page subscriptions without naming a pair. The caller keeps track of
     * whether it subscribed.
     */
    void marketUnSubscribe();
}
