/*
 * Declares one request that confirms a trade from a TradeOrderDTO and answers through the given
 * IC2cBuyPresenter.
 */
package com.quabevik.mvp.c2c.model;

import com.quabevik.data.ApiService;
import com.quabevik.mvp.c2c.bean.TradeOrderDTO;
import com.quabevik.mvp.c2c.presenter.IC2cBuyPresenter;

public interface IC2cBuyModel {
    void confirm(ApiService apiService, TradeOrderDTO tradeOrderDTO, IC2cBuyPresenter ic2cBuyPresenter);
}
