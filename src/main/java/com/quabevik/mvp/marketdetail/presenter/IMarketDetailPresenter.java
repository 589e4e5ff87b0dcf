package com.quabevik.mvp.marketdetail.presenter;

import com.alibaba.fastjson.JSONArray;
import com.quabevik.bean.TickerDo;
import com.quabevik.mvp.marketdetail.bean.CoinBaseVO;
import com.quabevik.mvp.marketdetail.bean.MiTabParamVo;

/**
 * Presenter contract of the market detail screen: period and index tabs, K-line data, the pair's
 * socket subscriptions (ticker, K-line, depth, deals), coin info and the favourite flag.
 */
public interface IMarketDetailPresenter {

    void setTime();

    void setIndex();

    void setData();

    void getCoinInfo(String coin);

    void getCoinInfoSuccess(CoinBaseVO data);

    void addOptional(String coinMarketCode, Long id);

    void addOptionalSuccess();

    void cannelOptional(String coinMarketCode);

    void cannelOptionalSuccess();

    /**
     * Replaces the whole K-line with a kline.query answer; calculationKLineUpdate does nothing
     * until this has run.
     */
    void calculationKLine(JSONArray jsonArray);

    void calculationKLineUpdate(JSONArray jsonArray);

    /**
     * Drops the loaded bars, so updates are ignored until the next query answer.
     */
    void clearKLineData();

    void coinSubscribe(TickerDo tickerDo);

    void KLineQuery(TickerDo tickerDo, MiTabParamVo miTabParamVo);

    void kLineSubscribe(TickerDo tickerDo, MiTabParamVo miTabParamVo);

    void depthSubscribe(String merge, TickerDo tickerDo);

    void volSubscribe(TickerDo tickerDo);

    /**
     * The unsubscribe calls take no pair: they end what this screen subscribed to.
     */
    void volUnSubscribe();

    void depthUnSubscribe();

    void todayUnSubscribe();

    void kLineUnSubscribe();
}
