package com.quabevik.utils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.quabevik.bean.TickerDo;
import com.quabevik.mvp.marketdetail.bean.MiTabParamVo;
import com.quabevik.service.TickerSocketService;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Builds the quote socket's JSON-RPC requests {"id":n,"method":"…","params":[…]} and hands them to
 * TickerSocketService for a page (one socket per page; the page's frames come back on its action:
 * 1 home "com.ticker", 3 market detail "com.ticker_detail", 4 trade "com.trad", 5 assets "com.asset").
 * Markets are named by TickerDo.coin_market_code ("btc_usdt").
 * <p>
 * What the server sends back:
 * <ul>
 * <li>{"id":n,"result":{"status":"success"},"error":null} for each request;</li>
 * <li>{"method":"today.update","params":["btc_usdt",{"open","last","high","low","volume","deal"}]}
 * (24 hours, decimal text) on subscribing and after each trade;</li>
 * <li>{"method":"depth.update","params":[full,{"asks":[["price","amount"],…],"bids":[…]},"btc_usdt"]}:
 * full=true replaces the book, false brings the changed levels (amount "0" removes one);</li>
 * <li>{"method":"deals.update","params":["btc_usdt",[{"id","time" (seconds),"price","amount",
 * "type":"buy"|"sell"},…]]}: the latest deals, newest first, on subscribing, then each new deal;</li>
 * <li>{"id":999996,"result":[[time (seconds),"open","high","low","close","volume"],…]} for kline.query;</li>
 * <li>{"method":"kline.update","params":[[time,"open","high","low","close","volume"],…]}.</li>
 * </ul>
 */
public class MarketSocketPackUtils {

    public static final int PAGE_HOME = 1;
    public static final int PAGE_DETAIL = 3;
    public static final int PAGE_TRAD = 4;
    public static final int PAGE_ASSET = 5;
    /** The id of kline.query, by which the detail screens tell its answer apart. */
    public static final int KLINE_QUERY_ID = 999996;
    /** How many bars a kline.query asks for. */
    private static final int KLINE_BARS = 300;

    private static final int UNSUBSCRIBE = 0;
    private static final int SUBSCRIBE = 1;
    private static final int REQUEST = 2;

    /**
     * Atomic because the send methods may be called from any thread.
     */
    private static final AtomicInteger ids = new AtomicInteger(1);

    private static String frame(int id, String method, JSONArray params) {
        // true keeps the keys in insertion order, so the text reads id, method, params.
        JSONObject json = new JSONObject(true);
        json.put("id", id);
        json.put("method", method);
        json.put("params", params);
        return json.toJSONString();
    }

    private static void send(int page, String family, int kind, String method, JSONArray params) {
        int id = ids.getAndIncrement();
        // Ids wrap to 1 before reaching 999996, so no other request shares kline.query's id:
        // 999995 is the last one used.
        if (id >= KLINE_QUERY_ID) {
            ids.set(1);
            id = ids.getAndIncrement();
        }
        // The family is the key TickerSocketService keeps subscriptions under: a page holds one
        // today, depth, deals and kline subscription, and a new one replaces the old.
        TickerSocketService.send(page, family, kind, frame(id, method, params));
    }

    /** Tickers of these markets (replaces the page's earlier today subscription). */
    public static void todaySubscribe(List<TickerDo> tickers, int page) {
        JSONArray params = new JSONArray();
        if (tickers != null) {
            for (TickerDo tickerDo : tickers) {
                params.add(tickerDo.getCoin_market_code());
            }
        }
        // A null or empty list still subscribes, with empty params.
        send(page, "today", SUBSCRIBE, "today.subscribe", params);
    }

    public static void todayUnSubscribe(int page) {
        // Dropping the kept frame keeps a reconnect from subscribing today again.
        send(page, "today", UNSUBSCRIBE, "today.unsubscribe", new JSONArray());
    }

    /** The bars of the last {@value #KLINE_BARS} periods up to now, answered with id 999996. */
    public static void kLineQuery(TickerDo tickerDo, MiTabParamVo period, int page) {
        long end = System.currentTimeMillis() / 1000;
        // getNumber is taken as seconds per bar: 60 puts start 18000 s (5 hours) before end.
        long start = end - (long) period.getNumber() * KLINE_BARS;
        JSONArray params = new JSONArray();
        params.add(tickerDo.getCoin_market_code());
        params.add(start);
        params.add(end);
        params.add(period.getNumber());
        // A request with its fixed id: it is not kept, so a reconnect does not repeat it, but it
        // opens the socket when there is none.
        TickerSocketService.send(page, "kline", REQUEST, frame(KLINE_QUERY_ID, "kline.query", params));
    }

    public static void kLineSubscribe(TickerDo tickerDo, MiTabParamVo period, int page) {
        JSONArray params = new JSONArray();
        params.add(tickerDo.getCoin_market_code());
        params.add(period.getNumber());
        send(page, "kline", SUBSCRIBE, "kline.subscribe", params);
    }

    public static void kLineUnSubscribe(int page) {
        send(page, "kline", UNSUBSCRIBE, "kline.unsubscribe", new JSONArray());
    }

    /**
     * The order book of the market: at most TickerDo.depth_limit levels a side (20 when unset), the
     * prices merged to the step {@code merge} (one entry of TickerDo.depth_merge, e.g. "0.01").
     */
    public static void depthSubscribe(TickerDo tickerDo, String merge, int page) {
        int limit = 20;
        try {
            // A null or non-numeric limit leaves 20; zero or negative values are passed on as they
            // are.
            limit = Integer.parseInt(tickerDo.getDepth_limit());
        } catch (Exception e) {
            // no limit configured: 20
        }
        JSONArray params = new JSONArray();
        params.add(tickerDo.getCoin_market_code());
        params.add(limit);
        params.add(merge);
        send(page, "depth", SUBSCRIBE, "depth.subscribe", params);
    }

    public static void depthUnSubscribe(int page) {
        send(page, "depth", UNSUBSCRIBE, "depth.unsubscribe", new JSONArray());
    }

    /** The latest deals of the market. */
    public static void dealsSubscribe(TickerDo tickerDo, int page) {
        JSONArray params = new JSONArray();
        params.add(tickerDo.getCoin_market_code());
        send(page, "deals", SUBSCRIBE, "deals.subscribe", params);
    }

    public static void dealsUnSubscribe(int page) {
        send(page, "deals", UNSUBSCRIBE, "deals.unsubscribe", new JSONArray());
    }
}
