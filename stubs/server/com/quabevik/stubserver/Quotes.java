package com.quabevik.stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

/**
 * The quote socket ("quote"): JSON-RPC requests {"id","method","params"} answered with
 * {"id","result","error"}, and pushes {"method","params"} to the subscribers. Everything is
 * computed from the markets: the pairs' trades over their seeded starting prices and their order
 * books; a trade or a book change reported by {@link Markets} is pushed at once.
 * <ul>
 * <li>today.subscribe [market…] / today.unsubscribe []: today.update ["btc_usdt", {open, last,
 * high, low, volume, deal}] over the last 24 hours (open: the price 24 hours ago), at once and
 * after each trade;</li>
 * <li>depth.subscribe [market, limit, merge] / depth.unsubscribe []: depth.update [true, {asks,
 * bids}, market] with the levels merged to the price step "merge" (asks rounded up, bids down),
 * then [false, {changed levels, amount "0" for a level gone}, market] after each book change;</li>
 * <li>deals.subscribe [market] / deals.unsubscribe []: deals.update [market, [{id, time (seconds),
 * price, amount, type "buy"/"sell" (the taker's side)}…]], the latest 50 newest first, then each
 * new deal;</li>
 * <li>kline.query [market, start, end, interval] (seconds): [[time, open, high, low, close,
 * volume]…] for the periods from the server's start (a period without trades repeats the last
 * price with volume 0); kline.subscribe [market, interval] / kline.unsubscribe []: kline.update
 * [[the current period's bar]] after each trade.</li>
 * </ul>
 */
final class Quotes implements Markets.Listener {
    private static final long DAY = 24L * 3600 * 1000;
    private static final int MAX_BARS = 1000;
    private static final int DEALS = 50;

    private final Exchange x;
    /** When the markets opened (the server started): K-lines begin here. */
    private final long openTime;
    private final List<Session> sessions = new CopyOnWriteArrayList<>();

    Quotes(Exchange x) {
        this.x = x;
        this.openTime = x.now();
    }

    void register(Router router) {
        x.markets.addListener(this);
        router.socket("quote", req -> new Session());
    }

    /** One open socket and what it subscribed to. */
    private final class Session extends WebSocketListener {
        WebSocket socket;
        final Set<String> today = new LinkedHashSet<>();
        Markets.Pair depthPair;
        int depthLimit;
        BigDecimal depthMerge;
        Map<String, String> sentAsks = new LinkedHashMap<>();
        Map<String, String> sentBids = new LinkedHashMap<>();
        Markets.Pair dealsPair;
        Markets.Pair klinePair;
        int klineInterval;

        @Override
        public void onOpen(WebSocket webSocket, Response response) {
            socket = webSocket;
            sessions.add(this);
        }

        @Override
        public void onMessage(WebSocket webSocket, String text) {
            socket = webSocket;
            synchronized (x) {
                handle(this, text);
            }
        }

        @Override
        public void onClosing(WebSocket webSocket, int code, String reason) {
            sessions.remove(this);
            webSocket.close(1000, null);
        }

        @Override
        public void onFailure(WebSocket webSocket, Throwable t, Response response) {
            sessions.remove(this);
        }

        void send(Object message) {
            if (socket != null) {
                socket.send(JSON.toJSONString(message, SerializerFeature.WriteMapNullValue,
                        SerializerFeature.DisableCircularReferenceDetect));
            }
        }
    }

    private static JSONObject reply(Object id, Object result, Object error) {
        JSONObject json = new JSONObject(true);
        json.put("id", id);
        json.put("result", result);
        json.put("error", error);
        return json;
    }

    private static JSONObject push(String method, Object... params) {
        JSONObject json = new JSONObject(true);
        json.put("method", method);
        JSONArray array = new JSONArray();
        for (Object p : params) {
            array.add(p);
        }
        json.put("params", array);
        json.put("id", null);
        return json;
    }

    private static JSONObject error(int code, String message) {
        JSONObject json = new JSONObject(true);
        json.put("code", code);
        json.put("message", message);
        return json;
    }

    private static JSONObject success() {
        JSONObject json = new JSONObject(true);
        json.put("status", "success");
        return json;
    }

    private void handle(Session s, String text) {
        JSONObject msg;
        try {
            msg = JSON.parseObject(text);
        } catch (Exception e) {
            s.send(reply(null, null, error(1, "invalid json")));
            return;
        }
        Object id = msg.get("id");
        String method = String.valueOf(msg.getString("method"));
        JSONArray params = msg.getJSONArray("params");
        if (params == null) {
            params = new JSONArray();
        }
        Markets.Pair pair = params.isEmpty() ? null : x.markets.pair(params.getString(0));
        switch (method) {
            case "server.ping":
                s.send(reply(id, "pong", null));
                return;
            case "server.time":
                s.send(reply(id, x.now() / 1000, null));
                return;
            case "today.query":
                if (pair == null) {
                    break;
                }
                s.send(reply(id, ticker(pair), null));
                return;
            case "today.subscribe": {
                List<Markets.Pair> pairs = new ArrayList<>();
                for (int i = 0; i < params.size(); i++) {
                    Markets.Pair p = x.markets.pair(params.getString(i));
                    if (p == null) {
                        s.send(reply(id, null, error(2, "invalid argument: unknown market " + params.getString(i))));
                        return;
                    }
                    pairs.add(p);
                }
                s.today.clear();
                for (Markets.Pair p : pairs) {
                    s.today.add(p.code);
                }
                s.send(reply(id, success(), null));
                for (Markets.Pair p : pairs) {
                    s.send(push("today.update", p.code, ticker(p)));
                }
                return;
            }
            case "today.unsubscribe":
                s.today.clear();
                s.send(reply(id, success(), null));
                return;
            case "depth.query":
            case "depth.subscribe": {
                if (pair == null) {
                    break;
                }
                int limit = params.size() > 1 ? Math.max(1, Math.min(100, params.getIntValue(1))) : 20;
                BigDecimal merge = BigDecimal.ZERO;
                try {
                    merge = params.size() > 2 ? new BigDecimal(params.getString(2)) : BigDecimal.ZERO;
                } catch (Exception e) {
                    s.send(reply(id, null, error(2, "invalid argument: merge")));
                    return;
                }
                Map<String, String> asks = levels(pair, true, limit, merge);
                Map<String, String> bids = levels(pair, false, limit, merge);
                if ("depth.query".equals(method)) {
                    s.send(reply(id, depth(asks, bids), null));
                    return;
                }
                s.depthPair = pair;
                s.depthLimit = limit;
                s.depthMerge = merge;
                s.sentAsks = asks;
                s.sentBids = bids;
                s.send(reply(id, success(), null));
                s.send(push("depth.update", true, depth(asks, bids), pair.code));
                return;
            }
            case "depth.unsubscribe":
                s.depthPair = null;
                s.send(reply(id, success(), null));
                return;
            case "deals.subscribe": {
                if (pair == null) {
                    break;
                }
                s.dealsPair = pair;
                JSONArray deals = new JSONArray();
                for (int i = pair.trades.size() - 1; i >= 0 && deals.size() < DEALS; i--) {
                    deals.add(deal(pair, pair.trades.get(i)));
                }
                s.send(reply(id, success(), null));
                s.send(push("deals.update", pair.code, deals));
                return;
            }
            case "deals.unsubscribe":
                s.dealsPair = null;
                s.send(reply(id, success(), null));
                return;
            case "kline.query": {
                if (pair == null || params.size() < 4 || params.getIntValue(3) <= 0) {
                    break;
                }
                s.send(reply(id, bars(pair, params.getLongValue(1), params.getLongValue(2), params.getIntValue(3)), null));
                return;
            }
            case "kline.subscribe":
                if (pair == null || params.size() < 2 || params.getIntValue(1) <= 0) {
                    break;
                }
                s.klinePair = pair;
                s.klineInterval = params.getIntValue(1);
                s.send(reply(id, success(), null));
                return;
            case "kline.unsubscribe":
                s.klinePair = null;
                s.send(reply(id, success(), null));
                return;
            default:
                s.send(reply(id, null, error(3, "method not found")));
                return;
        }
        s.send(reply(id, null, error(2, "invalid argument")));
    }

    // ---- pushes on market events (called with the exchange locked) ----

    @Override
    public void onTrade(Markets.Pair pair, Markets.Trade trade) {
        for (Session s : sessions) {
            if (s.today.contains(pair.code)) {
                s.send(push("today.update", pair.code, ticker(pair)));
            }
            if (s.dealsPair == pair) {
                JSONArray deals = new JSONArray();
                deals.add(deal(pair, trade));
                s.send(push("deals.update", pair.code, deals));
            }
            if (s.klinePair == pair) {
                long bucket = trade.time / 1000 / s.klineInterval * s.klineInterval;
                JSONArray bars = bars(pair, bucket, bucket, s.klineInterval);
                if (!bars.isEmpty()) {
                    s.send(push("kline.update", bars.toArray()));
                }
            }
        }
    }

    @Override
    public void onBookChanged(Markets.Pair pair) {
        for (Session s : sessions) {
            if (s.depthPair != pair) {
                continue;
            }
            Map<String, String> asks = levels(pair, true, s.depthLimit, s.depthMerge);
            Map<String, String> bids = levels(pair, false, s.depthLimit, s.depthMerge);
            Map<String, String> askChanges = changes(s.sentAsks, asks);
            Map<String, String> bidChanges = changes(s.sentBids, bids);
            s.sentAsks = asks;
            s.sentBids = bids;
            if (!askChanges.isEmpty() || !bidChanges.isEmpty()) {
                s.send(push("depth.update", false, depth(askChanges, bidChanges), pair.code));
            }
        }
    }

    // ---- what is computed from the markets ----

    private static String price(Markets.Pair pair, BigDecimal value) {
        return value.setScale(pair.moneyDecimal(), RoundingMode.HALF_UP).toPlainString();
    }

    private static String amount(Markets.Pair pair, BigDecimal value) {
        return value.setScale(pair.amountDecimal(), RoundingMode.DOWN).toPlainString();
    }

    /** The 24-hour ticker: open is the price 24 hours ago (the last trade before, else the start price). */
    JSONObject ticker(Markets.Pair pair) {
        long now = x.now();
        long from = now - DAY;
        BigDecimal open = pair.startPrice;
        BigDecimal high = null;
        BigDecimal low = null;
        BigDecimal volume = BigDecimal.ZERO;
        BigDecimal deal = BigDecimal.ZERO;
        for (Markets.Trade t : pair.trades) {
            if (t.time <= from) {
                open = t.price;
                continue;
            }
            high = high == null || t.price.compareTo(high) > 0 ? t.price : high;
            low = low == null || t.price.compareTo(low) < 0 ? t.price : low;
            volume = volume.add(t.amount);
            deal = deal.add(t.amount.multiply(t.price));
        }
        BigDecimal last = x.markets.last(pair);
        JSONObject t = new JSONObject(true);
        t.put("open", price(pair, open));
        t.put("last", price(pair, last));
        t.put("high", price(pair, high == null ? last : high));
        t.put("low", price(pair, low == null ? last : low));
        t.put("volume", amount(pair, volume));
        t.put("deal", price(pair, deal));
        return t;
    }

    /**
     * One side of the book, best first, as price text -> amount text: the levels merged to the
     * step (asks rounded up, bids down; no merging for a step of 0), at most limit of them.
     */
    private static Map<String, String> levels(Markets.Pair pair, boolean ask, int limit, BigDecimal merge) {
        List<BigDecimal[]> raw = ask ? pair.book.askLevels(Integer.MAX_VALUE) : pair.book.bidLevels(Integer.MAX_VALUE);
        boolean merging = merge != null && merge.signum() > 0;
        int scale = merging ? Math.max(0, merge.stripTrailingZeros().scale()) : pair.moneyDecimal();
        Map<String, BigDecimal> merged = new LinkedHashMap<>();
        for (BigDecimal[] level : raw) {
            BigDecimal p = level[0];
            if (merging) {
                p = p.divide(merge, 0, ask ? RoundingMode.CEILING : RoundingMode.FLOOR).multiply(merge);
            }
            String key = p.setScale(scale, ask ? RoundingMode.CEILING : RoundingMode.FLOOR).toPlainString();
            if (!merged.containsKey(key) && merged.size() >= limit) {
                break;
            }
            merged.put(key, merged.getOrDefault(key, BigDecimal.ZERO).add(level[1]));
        }
        Map<String, String> result = new LinkedHashMap<>();
        for (Map.Entry<String, BigDecimal> e : merged.entrySet()) {
            String a = amount(pair, e.getValue());
            if (new BigDecimal(a).signum() > 0) {
                result.put(e.getKey(), a);
            }
        }
        return result;
    }

    /** The levels that differ from what was sent, and "0" for the levels gone. */
    private static Map<String, String> changes(Map<String, String> sent, Map<String, String> now) {
        Map<String, String> changes = new LinkedHashMap<>();
        for (Map.Entry<String, String> e : now.entrySet()) {
            if (!e.getValue().equals(sent.get(e.getKey()))) {
                changes.put(e.getKey(), e.getValue());
            }
        }
        for (String price : sent.keySet()) {
            if (!now.containsKey(price)) {
                changes.put(price, "0");
            }
        }
        return changes;
    }

    private static JSONObject depth(Map<String, String> asks, Map<String, String> bids) {
        JSONObject depth = new JSONObject(true);
        depth.put("asks", pairs(asks));
        depth.put("bids", pairs(bids));
        return depth;
    }

    private static JSONArray pairs(Map<String, String> levels) {
        JSONArray array = new JSONArray();
        for (Map.Entry<String, String> e : levels.entrySet()) {
            JSONArray level = new JSONArray();
            level.add(e.getKey());
            level.add(e.getValue());
            array.add(level);
        }
        return array;
    }

    private static JSONObject deal(Markets.Pair pair, Markets.Trade t) {
        JSONObject deal = new JSONObject(true);
        deal.put("id", t.id);
        deal.put("time", BigDecimal.valueOf(t.time, 3));
        deal.put("price", price(pair, t.price));
        deal.put("amount", amount(pair, t.amount));
        deal.put("type", t.side == 2 ? "buy" : "sell");
        return deal;
    }

    /**
     * Bars [time, open, high, low, close, volume] of the periods (interval seconds, aligned to
     * multiples of it) from start to end, seconds, but not before the markets opened nor after now;
     * at most the latest {@value #MAX_BARS}.
     */
    JSONArray bars(Markets.Pair pair, long start, long end, int interval) {
        long first = Math.max(start / interval * interval, openTime / 1000 / interval * interval);
        long last = Math.min(end / interval * interval, x.now() / 1000 / interval * interval);
        if (last - first > (long) interval * (MAX_BARS - 1)) {
            first = last - (long) interval * (MAX_BARS - 1);
        }
        JSONArray bars = new JSONArray();
        BigDecimal close = pair.startPrice;
        List<Markets.Trade> trades = pair.trades;
        int i = 0;
        while (i < trades.size() && trades.get(i).time < first * 1000) {
            close = trades.get(i).price;
            i++;
        }
        for (long bucket = first; bucket <= last; bucket += interval) {
            long bucketEnd = (bucket + interval) * 1000;
            BigDecimal open = null;
            BigDecimal high = null;
            BigDecimal low = null;
            BigDecimal volume = BigDecimal.ZERO;
            while (i < trades.size() && trades.get(i).time < bucketEnd) {
                Markets.Trade t = trades.get(i++);
                if (open == null) {
                    open = high = low = t.price;
                } else {
                    high = t.price.compareTo(high) > 0 ? t.price : high;
                    low = t.price.compareTo(low) < 0 ? t.price : low;
                }
                close = t.price;
                volume = volume.add(t.amount);
            }
            JSONArray bar = new JSONArray();
            bar.add(bucket);
            bar.add(price(pair, open == null ? close : open));
            bar.add(price(pair, high == null ? close : high));
            bar.add(price(pair, low == null ? close : low));
            bar.add(price(pair, close));
            bar.add(amount(pair, volume));
            bars.add(bar);
        }
        return bars;
    }
}
