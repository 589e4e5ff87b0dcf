package com.quabevik.mvp.marketdetail.presenter;

import com.alibaba.fastjson.JSONArray;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.quabevik.R;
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
import com.quabevik.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * The market detail screen: the same period tabs, index tabs and K-line handling as
 * MarketDetailFullPresenter, plus coin info, favourites and the depth and deals subscriptions. All
 * frames go on quote socket page 3 (action "com.ticker_detail").
 */
public class MarketDetailPresenter implements IMarketDetailPresenter {
    private static final int PAGE = MarketSocketPackUtils.PAGE_DETAIL;

    private final IMarketDetailView iMarketDetailView;
    private final ApiService apiService;
    private final IMarketDetailModel iMarketDetailModel = new MarketDetailModel();
    private List<KLineEntity> allKlineEntity;

    public MarketDetailPresenter(ApiService apiService, MarketDetailActivity view) {
        this.apiService = apiService;
        this.iMarketDetailView = view;
    }

    @Override
    public void setTime() {
        String k_time = SharedPreferencesUtil.getString("k_time", "");
        List<MiTabParamVo> timeList = new ArrayList<>();
        timeList.add(new MiTabParamVo(Utils.getResourceString(R.string.fen_shi), 60));
        timeList.add(new MiTabParamVo("1" + Utils.getResourceString(R.string.fen_zhong), 60));
        timeList.add(new MiTabParamVo("3" + Utils.getResourceString(R.string.fen_zhong), 180));
        timeList.add(new MiTabParamVo("5" + Utils.getResourceString(R.string.fen_zhong), 5 * 60));
        timeList.add(new MiTabParamVo("15" + Utils.getResourceString(R.string.fen_zhong), 15 * 60));
        timeList.add(new MiTabParamVo("30" + Utils.getResourceString(R.string.fen_zhong), 30 * 60));
        timeList.add(new MiTabParamVo("1" + Utils.getResourceString(R.string.xiao_shi), 60 * 60));
        timeList.add(new MiTabParamVo("12" + Utils.getResourceString(R.string.xiao_shi), 12 * 3600));
        timeList.add(new MiTabParamVo(Utils.getResourceString(R.string.ri_xian), 86400));
        timeList.add(new MiTabParamVo(Utils.getResourceString(R.string.zhou_xian), 86400 * 7));
        timeList.add(new MiTabParamVo(Utils.getResourceString(R.string.yue_xian), 86400 * 30));
        iMarketDetailView.setTime(timeList, k_time);
    }

    @Override
    public void setIndex() {
        // The numbers are the index types of CalculationKLine.calculate and KChartView.switchLine.
        List<MiTabParamVo> indexList = new ArrayList<>();
        indexList.add(new MiTabParamVo("MA", 1));
        indexList.add(new MiTabParamVo("EMA", 2));
        indexList.add(new MiTabParamVo("BOLL", 3));
        indexList.add(new MiTabParamVo("VOL", 4));
        indexList.add(new MiTabParamVo("MACD", 5));
        indexList.add(new MiTabParamVo("KDJ", 6));
        indexList.add(new MiTabParamVo("RSI", 7));
        iMarketDetailView.setIndexData(indexList);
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

    private static void calculateAll(List<KLineEntity> list) {
        for (int type = 1; type <= 7; type++) {
            CalculationKLine.calculate(list, type);
        }
    }

    /** A kline.query answer: [[time (s), open, high, low, close, volume], …]. */
    @Override
    public void calculationKLine(JSONArray jsonarray) {
        JsonArray array = new JsonArray();
        for (int i = 0; i < jsonarray.size(); i++) {
            JsonObject object = new JsonObject();
            JSONArray innerArray = jsonarray.getJSONArray(i);
            object.addProperty("Date", innerArray.getLong(0) * 1000);
            object.addProperty("Open", innerArray.getString(1));
            object.addProperty("High", innerArray.getString(2));
            object.addProperty("Low", innerArray.getString(3));
            object.addProperty("Close", innerArray.getString(4));
            object.addProperty("Volume", innerArray.getString(5));
            array.add(object);
        }
        allKlineEntity = MarketDetailFullPresenter.getALL(array);
        calculateAll(allKlineEntity);
        iMarketDetailView.setKLineData(allKlineEntity);
    }

    /** A kline.update: a bar with the last bar's time replaces its values, a later one is added. */
    @Override
    public void calculationKLineUpdate(JSONArray jsonarray) {
        if (allKlineEntity == null || allKlineEntity.size() == 0) {
            return;
        }
        boolean isAdd = false;
        for (int i = 0; i < jsonarray.size(); i++) {
            JSONArray innerArray = jsonarray.getJSONArray(i);
            long date = innerArray.getLong(0) * 1000;
            KLineEntity last = allKlineEntity.get(allKlineEntity.size() - 1);
            if (date < last.Date) {
                continue;
            }
            KLineEntity kLineEntity = date == last.Date ? last : new KLineEntity();
            kLineEntity.Date = date;
            kLineEntity.Open = Float.parseFloat(innerArray.getString(1));
            kLineEntity.High = Float.parseFloat(innerArray.getString(2));
            kLineEntity.Low = Float.parseFloat(innerArray.getString(3));
            kLineEntity.Close = Float.parseFloat(innerArray.getString(4));
            kLineEntity.Volume = Float.parseFloat(innerArray.getString(5));
            if (kLineEntity != last) {
                allKlineEntity.add(kLineEntity);
                isAdd = true;
            }
        }
        calculateAll(allKlineEntity);
        iMarketDetailView.updateKLine(isAdd);
    }

    @Override
    public void clearKLineData() {
        allKlineEntity = null;
    }

    @Override
    public void coinSubscribe(TickerDo tickerDo) {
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
