package com.quabevik.mvp.marketdetail.presenter;

import com.alibaba.fastjson.JSONArray;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.quabevik.bean.TickerDo;
import com.quabevik.data.ApiService;
import com.quabevik.mvp.marketdetail.bean.CoinBaseVO;
import com.quabevik.mvp.marketdetail.bean.KLineEntity;
import com.quabevik.mvp.marketdetail.bean.MiTabParamVo;
import com.quabevik.mvp.marketdetail.model.IMarketDetailModel;
import com.quabevik.mvp.marketdetail.model.MarketDetailModel;
import com.quabevik.mvp.marketdetail.view.IMarketDetailView;
import com.quabevik.mvp.marketdetail.view.MarketDetailActivity;
import com.quabevik.utils.CalculationKLine;
import com.quabevik.utils.MarketSocketPackUtils;
import com.quabevik.utils.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The market detail screen: the same period tabs, index tabs and K-line handling as
 * MarketDetailFullPresenter, plus coin info, favourites and the depth and deals subscriptions. All
 * frames go on quote socket page 3 (action "com.ticker_detail").
 */
public class MarketDetailPresenter implements IMarketDetailPresenter {
    /**
     * Every query and subscription of this screen uses this page, so the unsubscribe calls, which
     * take only the page, reach these streams.
     */
    private static final int PAGE = MarketSocketPackUtils.PAGE_DETAIL;

    private final IMarketDetailView iMarketDetailView;
    private final ApiService apiService;
    /**
     * Made here, not injected; it reports back through this presenter's Success methods.
     */
    private final IMarketDetailModel iMarketDetailModel = new MarketDetailModel();
    private List<KLineEntity> allKlineEntity;

    public MarketDetailPresenter(ApiService apiService, MarketDetailActivity view) {
        this.apiService = apiService;
        this.iMarketDetailView = view;
    }

    @Override
    public void setTime() {
        // The last chosen period title, passed on so the view can start on it.
        String k_time = SharedPreferencesUtil.getString("k_time", "");
        iMarketDetailView.setTime(MarketDetailFullPresenter.periods(), k_time);
    }

    @Override
    public void setIndex() {
        iMarketDetailView.setIndexData(MarketDetailFullPresenter.indices());
    }

    @Override
    public void setData() {
        iMarketDetailView.setData();
    }

    @Override
    public void getCoinInfo(String coin) {
        iMarketDetailModel.getCoinInfo(apiService, coin, this);
    }

    @Override
    public void getCoinInfoSuccess(CoinBaseVO data) {
        // An answer without data is dropped, and the view is not told.
        if (data != null && data.getData() != null) {
            iMarketDetailView.getCoinInfoSuccess(data);
        }
    }

    @Override
    public void addOptional(String coinMarketCode, Long id) {
        iMarketDetailModel.addOptional(apiService, coinMarketCode, id, this);
    }

    @Override
    public void addOptionalSuccess() {
        iMarketDetailView.addOptionalSuccess();
    }

    @Override
    public void cannelOptional(String coinMarketCode) {
        iMarketDetailModel.cannelOptional(apiService, coinMarketCode, this);
    }

    @Override
    public void cannelOptionalSuccess() {
        iMarketDetailView.cannelOptionalSuccess();
    }

    /**
     * All seven index types are recomputed over the whole list, whichever is shown, so switching
     * index needs no new calculation.
     */
    private static void calculateAll(List<KLineEntity> list) {
        for (int type = 1; type <= 7; type++) {
            CalculationKLine.calculate(list, type);
        }
    }

    /** A kline.query answer: [[time (s), open, high, low, close, volume], …]. */
    @Override
    public void calculationKLine(JSONArray jsonarray) {
        // Rows are rebuilt as Gson objects under the entity's field names so getALL can map them;
        // prices stay strings until mapped.
        JsonArray array = new JsonArray();
        for (int i = 0; i < jsonarray.size(); i++) {
            JsonObject object = new JsonObject();
            JSONArray innerArray = jsonarray.getJSONArray(i);
            // Seconds to milliseconds; e.g. 60 becomes 60000.
            object.addProperty("Date", innerArray.getLong(0) * 1000);
            object.addProperty("Open", innerArray.getString(1));
            object.addProperty("High", innerArray.getString(2));
            object.addProperty("Low", innerArray.getString(3));
            object.addProperty("Close", innerArray.getString(4));
            object.addProperty("Volume", innerArray.getString(5));
            array.add(object);
        }
        // Kept for later updates; the view gets this same list object.
        allKlineEntity = MarketDetailFullPresenter.getALL(array);
        calculateAll(allKlineEntity);
        iMarketDetailView.setKLineData(allKlineEntity);
    }

    /** A kline.update: a bar with the last bar's time replaces its values, a later one is added. */
    @Override
    public void calculationKLineUpdate(JSONArray jsonarray) {
        // Updates before the first query answer, or after clearKLineData, are ignored, since there
        // is no last bar to compare with.
        if (allKlineEntity == null || allKlineEntity.size() == 0) {
            return;
        }
        boolean isAdd = false;
        for (int i = 0; i < jsonarray.size(); i++) {
            JSONArray innerArray = jsonarray.getJSONArray(i);
            long date = innerArray.getLong(0) * 1000;
            // Re-read on every pass, so a bar appended earlier in the same frame is the reference
            // for the next.
            KLineEntity last = allKlineEntity.get(allKlineEntity.size() - 1);
            // Bars older than the last one are skipped; earlier bars are never rewritten.
            if (date < last.Date) {
                continue;
            }
            // A bar at the last bar's time is changed in place, so the view's list sees the new
            // values without a copy.
            KLineEntity kLineEntity = date == last.Date ? last : new KLineEntity();
            kLineEntity.Date = date;
            kLineEntity.Open = Float.parseFloat(innerArray.getString(1));
            kLineEntity.High = Float.parseFloat(innerArray.getString(2));
            kLineEntity.Low = Float.parseFloat(innerArray.getString(3));
            kLineEntity.Close = Float.parseFloat(innerArray.getString(4));
            kLineEntity.Volume = Float.parseFloat(innerArray.getString(5));
            // Only new bars are appended; a replaced bar is already in the list.
            if (kLineEntity != last) {
                allKlineEntity.add(kLineEntity);
                isAdd = true;
            }
        }
        // Recomputed over the whole list even when only the last bar changed, since its values
        // feed every index.
        calculateAll(allKlineEntity);
        // A frame whose bars were all skipped still triggers updateKLine(false).
        iMarketDetailView.updateKLine(isAdd);
    }

    @Override
    public void clearKLineData() {
        allKlineEntity = null;
    }

    @Override
    public void coinSubscribe(TickerDo tickerDo) {
        // todaySubscribe takes a list, so the one pair is wrapped.
        List<TickerDo> tickerList = new ArrayList<>();
        tickerList.add(tickerDo);
        MarketSocketPackUtils.todaySubscribe(tickerList, PAGE);
    }

    @Override
    public void KLineQuery(TickerDo tickerDo, MiTabParamVo miTabParamVo) {
        MarketSocketPackUtils.kLineQuery(tickerDo, miTabParamVo, PAGE);
    }

    @Override
    public void kLineSubscribe(TickerDo tickerDo, MiTabParamVo miTabParamVo) {
        MarketSocketPackUtils.kLineSubscribe(tickerDo, miTabParamVo, PAGE);
    }

    @Override
    public void depthSubscribe(String merge, TickerDo tickerDo) {
        MarketSocketPackUtils.depthSubscribe(tickerDo, merge, PAGE);
    }

    @Override
    public void volSubscribe(TickerDo tickerDo) {
        MarketSocketPackUtils.dealsSubscribe(tickerDo, PAGE);
    }

    @Override
    public void volUnSubscribe() {
        MarketSocketPackUtils.dealsUnSubscribe(PAGE);
    }

    @Override
    public void depthUnSubscribe() {
        MarketSocketPackUtils.depthUnSubscribe(PAGE);
    }

    @Override
    public void todayUnSubscribe() {
        MarketSocketPackUtils.todayUnSubscribe(PAGE);
    }

    @Override
    public void kLineUnSubscribe() {
        MarketSocketPackUtils.kLineUnSubscribe(PAGE);
    }
}
