/*
 * Declares a paged entrust-list request in two overloads that differ only in the presenter type
 * that receives the result, so buy and sell lists share one set of parameters.
 */
package com.quabevik.mvp.c2c.model;

import com.quabevik.data.ApiService;
import com.quabevik.mvp.c2c.presenter.IC2cBuyListPresenter;
import com.quabevik.mvp.c2c.presenter.IC2cSellListPresenter;

public interface IC2cTradeListModel {
    void getC2cEntrustList(ApiService apiService, String coinCode, int pageNum, int pageSize, String coinCode2, String currency, Integer payType, IC2cBuyListPresenter presenter);
    void getC2cEntrustList(ApiService apiService, String coinCode, int pageNum, int pageSize, String coinCode2, String currency, Integer payType, IC2cSellListPresenter presenter);
}
