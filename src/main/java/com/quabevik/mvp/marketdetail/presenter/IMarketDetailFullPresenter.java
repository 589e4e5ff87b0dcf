/*
 * Declares what the full-screen market detail presenter offers: tab setup for periods and
 * indicators, building and updating K-line data from raw arrays, clearing it, and socket
 * subscriptions.
 */
package com.quabevik.mvp.marketdetail.presenter;

import com.alibaba.fastjson.JSONArray;
import com.quabevik.bean.TickerDo;
import com.quabevik.mvp.marketdetail.bean.MiTabParamVo;

public interface IMarketDetailFullPresenter {

    void setTime();

    void setData();

    void calculationKLine(JSONArray jsonArray);

    void calculationKLineUpdate(JSONArray jsonArray);

    void clearKLineData();

    void coinSubscribe(TickerDo tickerDo);

    void KLineQuery(TickerDo tickerDo, MiTabParamVo miTabParamVo);

    void kLineSubscribe(TickerDo tickerDo, MiTabParamVo miTabParamVo);

    void setIndex();
}
