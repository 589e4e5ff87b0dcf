/*
 * Declares three requests made for a symbol: fetching coin info, adding an optional entry with an
 * id, and cancelling it. Each reports success to the given presenter.
 */
package com.quabevik.mvp.marketdetail.model;

import com.quabevik.data.ApiService;
import com.quabevik.mvp.marketdetail.presenter.IMarketDetailPresenter;

public interface IMarketDetailModel
{
    void getCoinInfo(ApiService apiService,
                     String symbol,
                     IMarketDetailPresenter presenter);

    void addOptional(ApiService apiService,
                     String symbol,
                     Long id,
                     IMarketDetailPresenter presenter);

    void cannelOptional(ApiService apiService,
                        String symbol,
                        IMarketDetailPresenter presenter);
}
