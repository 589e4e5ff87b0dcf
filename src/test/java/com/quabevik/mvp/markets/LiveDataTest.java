package com.quabevik.mvp.markets;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.IntentFilter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.quabevik.AppHost;
import com.quabevik.AppTest;
import com.quabevik.bean.TickerDo;
import com.quabevik.recevier.TickerReceiver;
import com.quabevik.utils.MarketSocketPackUtils;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/** MarketSocketPackUtils frames on TickerSocketService's socket of a page, its frames back to the page's action. */
public class LiveDataTest extends AppTest {

    /** The frames that reach a TickerReceiver registered for the action, as a page registers it. */
    private List<JSONObject> listen(String action) {
        // The receiver stays registered on the application context for the rest of the test.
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

    /** The params of the frames of this method. */
    private static List<JSONArray> frames(List<JSONObject> frames, String method) {
        List<JSONArray> params = new ArrayList<>();
        for (JSONObject frame : frames) {
            if (method.equals(frame.getString("method"))) {
                params.add(frame.getJSONArray("params"));
            }
        }
        return params;
    }

    private void trade(String market, String side, String price, String amount) {
        MarketScreens.trade(exchange, market, side, price, amount);
    }

    @Test
    public void eachPageGetsItsOwnTickersUntilItUnsubscribes() {
        List<JSONObject> assets = listen("com.asset");
        List<JSONObject> home = listen("com.ticker");
        // Frames for the asset page go only to "com.asset", which is why the "com.ticker" list
        // stays empty; each pair gets one update.
        MarketSocketPackUtils.todaySubscribe(asList(pair("eth_usdt"), pair("eth_btc")), MarketSocketPackUtils.PAGE_ASSET);
        AppHost.idleUntil(() -> frames(assets, "today.update").size() == 2, 10000);
        // params[0] is the pair code and params[1] the ticker.
        assertEquals("eth_usdt", frames(assets, "today.update").get(0).getString(0));
        assertEquals("0.032300", frames(assets, "today.update").get(1).getJSONObject(1).getString("last"));

        trade("eth_usdt", "sell", "209.69", "1");
        AppHost.idleUntil(() -> frames(assets, "today.update").size() == 3, 10000);
        JSONObject ticker = frames(assets, "today.update").get(2).getJSONObject(1);
        // The trade price becomes last, open is unchanged, and the 1 traded shows with 4 decimals.
        assertEquals(asList("209.69", "210.00", "1.0000"), asList(ticker.getString("last"), ticker.getString("open"),
                ticker.getString("volume")));
        assertTrue(home.isEmpty());

        MarketSocketPackUtils.todayUnSubscribe(MarketSocketPackUtils.PAGE_ASSET);
        // Waiting for the server's answer to the unsubscribe keeps the trade below from arriving
        // before the unsubscribe takes effect.
        int answered = assets.size();
        AppHost.idleUntil(() -> assets.size() > answered, 10000);
        trade("eth_usdt", "sell", "209.69", "0.5");
        AppHost.idle(1000);
        // Still 3: no update arrives after unsubscribing.
        assertEquals(3, frames(assets, "today.update").size());
    }

    @Test
    public void aDroppedSocketIsOpenedAgainAndSubscribesAnew() throws Exception {
        List<JSONObject> assets = listen("com.asset");
        MarketSocketPackUtils.todaySubscribe(asList(pair("btc_usdt")), MarketSocketPackUtils.PAGE_ASSET);
        AppHost.idleUntil(() -> frames(assets, "today.update").size() == 1, 10000);

        // The quote server goes away and comes back at another address.
        exchange = AppHost.newServer().exchange();
        AppHost.pointAppAtServer();
        trade("btc_usdt", "buy", "6509.75", "0.01");
        // The longer wait leaves time for the reconnect.
        AppHost.idleUntil(() -> frames(assets, "today.update").size() == 2, 15000);
        assertEquals("6509.75", frames(assets, "today.update").get(1).getJSONObject(1).getString("last"));
    }
}
