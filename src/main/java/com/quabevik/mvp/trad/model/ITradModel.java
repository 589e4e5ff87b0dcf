package com.quabevik.mvp.trad.model;

import com.quabevik.data.ApiService;
import com.quabevik.mvp.trad.presenter.ITradPresenter;

/**
 * Requests of the trade tab; each reports to the presenter from its Retrofit callback.
 */
public interface ITradModel {
    /**
     * symbol is the pair's code, for example "eth_btc".
     */
    void getCurrMarketEntrust(ApiService apiService, String symbol, ITradPresenter presenter);

    void getAssetList(ApiService apiService, ITradPresenter presenter);

    /**
     * Limit order: type is the side ("buy" or "sell"), amount the base amount as text.
     */
    void submitDirection0(ApiService apiService, String symbol, String type, String amount, String price, ITradPresenter presenter);

    /**
     * Market order: amount is the quote money to spend for a buy, the base amount for a sell.
     */
    void submitDirection1(ApiService apiService, String symbol, String type, String amount, ITradPresenter presenter);

    /**
     * type is "buy" or "sell" and symbol is the pair's code, the same fields CannelOrderDto
     * carries.
     */
    void cannelOrder(ApiService apiService, int oid, String type, String symbol, ITradPresenter presenter);

    /**
     * The trade tab passes the pair's id as tradeDigLimit.
     */
    void addOptional(ApiService apiService, String code, Long tradeDigLimit, ITradPresenter presenter);

    void cannelOptional(ApiService apiService, String code, ITradPresenter presenter);
}
