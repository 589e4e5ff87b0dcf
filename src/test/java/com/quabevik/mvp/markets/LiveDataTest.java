package com.quabevik.mvp.markets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.IntentFilter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.quabevik.AppHost;
import com.quabevik.AppTest;
import com.quabevik.bean.TickerDo;
import com.quabevik.mvp.marketdetail.bean.MiTabParamVo;
import com.quabevik.recevier.TickerReceiver;
import com.quabevik.utils.MarketSocketPackUtils;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The quote socket as the pages use it: MarketSocketPackUtils frames on TickerSocketService's
 * socket of a page, each frame received broadcast to that page's action for its TickerReceiver.
 */
public class LiveDataTest extends AppTest {

    /** The frames that reach a TickerReceiver registered for the action, as a page registers it. */
    private List<JSONObject> listen(String action) {
        List<JSONObject> frames = new ArrayList<>();
        TickerReceiver receiver = new TickerReceiver();
        receiver.setTickerListener(message -> frames.add(JSON.parseObject(message)));
        app.registerReceiver(receiver, new IntentFilter(action));
        return frames;
    }

    private static TickerDo pair(String code) {
        TickerDo tickerDo = new TickerDo();
        tickerDo.setCoin_market_code(code);
        return tickerDo;
    }

    private static List<JSONArray> updates(List<JSONObject> frames, String method) {
        List<JSONArray> params = new ArrayList<>();
        for (JSONObject frame : frames) {
            if (method.equals(frame.getString("method"))) {
                params.add(frame.getJSONArray("params"));
            }
        }
        return params;
    }

    private void trade(String market, String side, String price, String amount) {
        synchronized (exchange) {
            exchange.trading.place(10001, market, side, 1, price, amount);
        }
    }

    private static JSONObject answer(List<JSONObject> frames, int id) {
        for (JSONObject frame : frames) {
            if (frame.getIntValue("id") == id && frame.containsKey("result")) {
                return frame;
            }
        }
        return null;
    }

    @Test
    public void eachPageGetsItsOwnTickersUntilItUnsubscribes() {
        List<JSONObject> assets = listen("com.asset");
        List<JSONObject> home = listen("com.ticker");

        MarketSocketPackUtils.todaySubscribe(Arrays.asList(pair("eth_usdt"), pair("eth_btc")), MarketSocketPackUtils.PAGE_ASSET);
        AppHost.idleUntil(() -> updates(assets, "today.update").size() == 2, 10000);
        assertEquals("eth_usdt", updates(assets, "today.update").get(0).getString(0));
        assertEquals("0.032300", updates(assets, "today.update").get(1).getJSONObject(1).getString("last"));

        trade("eth_usdt", "sell", "209.69", "1");
        AppHost.idleUntil(() -> updates(assets, "today.update").size() == 3, 10000);
        JSONObject ticker = updates(assets, "today.update").get(2).getJSONObject(1);
        assertEquals("209.69", ticker.getString("last"));
        assertEquals("210.00", ticker.getString("open"));
        assertEquals("1.0000", ticker.getString("volume"));
        assertTrue(home.isEmpty());

        MarketSocketPackUtils.todayUnSubscribe(MarketSocketPackUtils.PAGE_ASSET);
        int answered = assets.size();
        AppHost.idleUntil(() -> assets.size() > answered, 10000);
        trade("eth_usdt", "sell", "209.69", "0.5");
        AppHost.idle(1000);
        assertEquals(3, updates(assets, "today.update").size());
    }

    @Test
    public void detailPageGetsKLineDepthAndDealsFrames() {
        List<JSONObject> detail = listen("com.ticker_detail");
        TickerDo ltc = pair("ltc_usdt");
        ltc.setDepth_limit("3");
        MarketSocketPackUtils.depthSubscribe(ltc, "0.1", MarketSocketPackUtils.PAGE_DETAIL);
        MarketSocketPackUtils.dealsSubscribe(ltc, MarketSocketPackUtils.PAGE_DETAIL);
        MarketSocketPackUtils.kLineSubscribe(ltc, new MiTabParamVo("1min", 60), MarketSocketPackUtils.PAGE_DETAIL);
        AppHost.idleUntil(() -> updates(detail, "deals.update").size() == 1, 10000);

        // The book merged to steps of 0.1, at most 3 levels a side: asks rounded up, bids down.
        JSONArray depth = updates(detail, "depth.update").get(0);
        assertTrue(depth.getBooleanValue(0));
        assertEquals("[[\"55.1\",\"6.0000\"],[\"55.2\",\"9.6000\"],[\"55.3\",\"4.8000\"]]",
                depth.getJSONObject(1).getJSONArray("asks").toJSONString());
        assertEquals("[[\"54.9\",\"4.8000\"],[\"54.8\",\"14.4000\"],[\"54.7\",\"7.8000\"]]",
                depth.getJSONObject(1).getJSONArray("bids").toJSONString());

        trade("ltc_usdt", "buy", "55.08", "1.5");
        AppHost.idleUntil(() -> updates(detail, "kline.update").size() == 1 && updates(detail, "deals.update").size() == 2, 10000);
        AppHost.idleUntil(() -> updates(detail, "depth.update").size() == 2, 10000);
        JSONArray change = updates(detail, "depth.update").get(1);
        assertEquals(false, change.getBooleanValue(0));
        assertEquals("[[\"55.1\",\"4.5000\"]]", change.getJSONObject(1).getJSONArray("asks").toJSONString());
        JSONObject deal = updates(detail, "deals.update").get(1).getJSONArray(1).getJSONObject(0);
        assertEquals("buy", deal.getString("type"));
        assertEquals("55.08", deal.getString("price"));
        JSONArray bar = updates(detail, "kline.update").get(0).getJSONArray(0);
        assertEquals(0, bar.getLongValue(0) % 60);
        assertEquals("55.08", bar.getString(4));

        // The history query is answered under its own id, bars of the asked period up to now.
        MarketSocketPackUtils.kLineQuery(ltc, new MiTabParamVo("1min", 60), MarketSocketPackUtils.PAGE_DETAIL);
        AppHost.idleUntil(() -> answer(detail, MarketSocketPackUtils.KLINE_QUERY_ID) != null, 10000);
        JSONArray bars = answer(detail, MarketSocketPackUtils.KLINE_QUERY_ID).getJSONArray("result");
        String volume = null;
        for (int i = 0; i < bars.size(); i++) {
            assertEquals(0, bars.getJSONArray(i).getLongValue(0) % 60);
            if (bars.getJSONArray(i).getLongValue(0) == bar.getLongValue(0)) {
                volume = bars.getJSONArray(i).getString(5);
            }
        }
        assertEquals("1.5000", volume);
    }

    @Test
    public void aDroppedSocketIsOpenedAgainAndSubscribesAnew() throws Exception {
        List<JSONObject> assets = listen("com.asset");
        MarketSocketPackUtils.todaySubscribe(Arrays.asList(pair("btc_usdt")), MarketSocketPackUtils.PAGE_ASSET);
        AppHost.idleUntil(() -> updates(assets, "today.update").size() == 1, 10000);

        // The quote server goes away and comes back at another address.
        exchange = AppHost.newServer().exchange();
        AppHost.pointAppAtServer();
        trade("btc_usdt", "buy", "6509.75", "0.01");
        AppHost.idleUntil(() -> updates(assets, "today.update").size() == 2, 15000);
        assertEquals("6509.75", updates(assets, "today.update").get(1).getJSONObject(1).getString("last"));
    }
}
