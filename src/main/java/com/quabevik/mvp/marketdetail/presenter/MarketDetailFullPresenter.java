/*
 * Turns raw K-line rows into chart entities with indicator values and hands them to the
 * full-screen market view. calculationKLine builds the whole series from [seconds, open, high,
 * low, close, volume] rows, stores it in allKlineEntity and runs CalculationKLine for modes 1 to
 * 7. calculationKLineUpdate merges later rows into that same list, so it does nothing before a
 * full load or after clearKLineData. The subscription methods only forward to
 * MarketSocketPackUtils, and the static lists supply the period and indicator tabs.
 */
package com.quabevik.mvp.marketdetail.presenter;

import android.util.Log;

import com.alibaba.fastjson.JSONArray;
import com.quabevik.R;
import com.quabevik.bean.TickerDo;
import com.quabevik.data.ApiService;
import com.quabevik.mvp.marketdetail.bean.KLineEntity;
import com.quabevik.mvp.marketdetail.bean.MiTabParamVo;
import com.quabevik.mvp.marketdetail.view.IMarketDetailFullView;
import com.quabevik.mvp.marketdetail.view.MarketDetailFullActivity;
import com.quabevik.utils.CalculationKLine;
import com.quabevik.utils.MarketSocketPackUtils;
import com.quabevik.utils.SharedPreferencesUtil;
import com.quabevik.utils.Utils;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class MarketDetailFullPresenter implements IMarketDetailFullPresenter {

    /**
     * Typed as the view interface, but the constructor only accepts the concrete activity.
     */
    private IMarketDetailFullView iMarketDetailView;
    private ApiService apiService;

    public MarketDetailFullPresenter(ApiService apiService, MarketDetailFullActivity view) {
        this.apiService = apiService;
        this.iMarketDetailView = view;
    }

    @Override
    public void setTime() {
        // Falls back to an empty string when no k_time has been saved, and the view receives it
        // together with the full period list.
        String k_time = SharedPreferencesUtil.getString("k_time", "");
        iMarketDetailView.setTime(periods(), k_time);
    }


    @Override
    public void setData() {
        iMarketDetailView.setData();
    }

    /**
     * Series shared by the full load and the incremental updates. It is null before the first load
     * and after clearKLineData, and updates mutate it in place rather than replacing it.
     */
    private List<KLineEntity> allKlineEntity;

    @Override
    public void calculationKLine(JSONArray jsonarray) {
        List<KLineEntity> kLineEntityList = new ArrayList<>();
        JsonArray array = new JsonArray();
        for (int i = 0; i < jsonarray.size(); i++) {
            JsonObject object = new JsonObject();
            JSONArray innerArray = jsonarray.getJSONArray(i);
            // Row timestamps arrive in seconds and are stored in milliseconds, so 60 becomes
            // 60000. The multiply is done on a long, so it does not overflow int.
            object.addProperty("Date", Long.valueOf(innerArray.getLong(0) * 1000));
            object.addProperty("Open", innerArray.getString(1));
            object.addProperty("High", innerArray.getString(2));
            object.addProperty("Low", innerArray.getString(3));
            object.addProperty("Close", innerArray.getString(4));
            object.addProperty("Volume", innerArray.getString(5));
            array.add(object);
        }
        // Rows are built as a Gson tree keyed by the KLineEntity field names, so getALL can map
        // them in one pass. Prices stay strings at this point.
        allKlineEntity = getALL(array);
        // Runs the calculation for modes 1 through 7 over the whole list.
        CalculationKLine.calculate(allKlineEntity, 1);
        CalculationKLine.calculate(allKlineEntity, 2);
        CalculationKLine.calculate(allKlineEntity, 3);
        CalculationKLine.calculate(allKlineEntity, 4);
        CalculationKLine.calculate(allKlineEntity, 5);
        CalculationKLine.calculate(allKlineEntity, 6);
        CalculationKLine.calculate(allKlineEntity, 7);
        iMarketDetailView.setKLineData(allKlineEntity);
    }

    @Override
    public void calculationKLineUpdate(JSONArray jsonarray) {
        // Updates need a base series to merge into. Without a completed full load, incoming rows
        // are dropped rather than starting a new list.
        if (allKlineEntity == null) {
            return;
        }
        if (allKlineEntity.size() == 0) {
            return;
        }
        boolean isAdd = false;
        for (int i = 0; i < jsonarray.size(); i++) {
            JSONArray innerArray = jsonarray.getJSONArray(i);
            // Each row is compared with whatever entity is last at that moment. A match overwrites
            // that candle, and any other timestamp is appended. For example, with last Date 60000,
            // rows [60,...] then [120,...] refresh the 60000 candle and then add a 120000 one.
            if (innerArray.getLong(0) * 1000 == allKlineEntity.get(allKlineEntity.size() - 1).Date) {
                KLineEntity kLineEntity = allKlineEntity.get(allKlineEntity.size() - 1);
                kLineEntity.Open = Float.parseFloat(innerArray.getString(1));
                kLineEntity.High = Float.parseFloat(innerArray.getString(2));
                kLineEntity.Low = Float.parseFloat(innerArray.getString(3));
                kLineEntity.Close = Float.parseFloat(innerArray.getString(4));
                kLineEntity.Volume = Float.parseFloat(innerArray.getString(5));
            } else {
                Log.e("TAG", "有新的");
                KLineEntity kLineEntity = new KLineEntity();
                kLineEntity.Open = Float.parseFloat(innerArray.getString(1));
                kLineEntity.High = Float.parseFloat(innerArray.getString(2));
                kLineEntity.Low = Float.parseFloat(innerArray.getString(3));
                kLineEntity.Close = Float.parseFloat(innerArray.getString(4));
                kLineEntity.Volume = Float.parseFloat(innerArray.getString(5));
                kLineEntity.Date = Long.valueOf(innerArray.getLong(0) * 1000);
                allKlineEntity.add(kLineEntity);
                // Tells the view whether the list grew, as opposed to only the last candle
                // changing.
                isAdd = true;
            }
        }
        // Indicators are recomputed over the entire list even when only the last candle changed.
        // An empty update array still triggers this and updateKLine(false).
        CalculationKLine.calculate(allKlineEntity, 1);
        CalculationKLine.calculate(allKlineEntity, 2);
        CalculationKLine.calculate(allKlineEntity, 3);
        CalculationKLine.calculate(allKlineEntity, 4);
        CalculationKLine.calculate(allKlineEntity, 5);
        CalculationKLine.calculate(allKlineEntity, 6);
        CalculationKLine.calculate(allKlineEntity, 7);
        iMarketDetailView.updateKLine(isAdd);
    }

    @Override
    public void clearKLineData() {
        // After this, calculationKLineUpdate ignores input until calculationKLine runs again.
        allKlineEntity = null;
    }

    @Override
    public void coinSubscribe(TickerDo tickerDo) {
        ArrayList<TickerDo> tickerList = new ArrayList<>();
        tickerList.add(tickerDo);
        // Wraps the single ticker in a list because the subscribe helper takes a list. The
        // trailing 3 is passed unchanged, as in the two K-line calls.
        MarketSocketPackUtils.todaySubscribe(tickerList, 3);
    }

    @Override
    public void KLineQuery(TickerDo tickerDo, MiTabParamVo paramsVo) {
        MarketSocketPackUtils.kLineQuery(tickerDo, paramsVo, 3);
    }

    @Override
    public void kLineSubscribe(TickerDo tickerDo, MiTabParamVo paramsVo) {
        MarketSocketPackUtils.kLineSubscribe(tickerDo, paramsVo, 3);
    }

    @Override
    public void setIndex() {
        iMarketDetailView.setIndexData(indices());
    }

    /** The K-line periods offered as tabs (the detail screen offers the same). */
    public static List<MiTabParamVo> periods() {
        // The second values are period lengths in seconds. The first two tabs both use 60, and the
        // month tab is a fixed 30 days: 86400 * 30 = 2592000.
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
        return timeList;
    }

    /** The indicator tabs (the detail screen offers the same). */
    public static List<MiTabParamVo> indices() {
        // Ids 1 to 7 are the same values CalculationKLine.calculate is run with in both
        // calculation methods.
        List<MiTabParamVo> indexList = new ArrayList<>();
        indexList.add(new MiTabParamVo("MA", 1));
        indexList.add(new MiTabParamVo("EMA", 2));
        indexList.add(new MiTabParamVo("BOLL", 3));
        indexList.add(new MiTabParamVo("VOL", 4));
        indexList.add(new MiTabParamVo("MACD", 5));
        indexList.add(new MiTabParamVo("KDJ", 6));
        indexList.add(new MiTabParamVo("RSI", 7));
        return indexList;
    }

    public static List<KLineEntity> getALL(JsonArray array) {
        // Round-trips the tree through JSON text so Gson's reflection fills KLineEntity by
        // matching property names to fields. A name that matches no field is left at its default.
        String s = new Gson().toJson(array);
        return new Gson().fromJson(s, new TypeToken<List<KLineEntity>>() {
        }.getType());
    }
}
