package com.quabevik.stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Coins and markets from the seed file, each market's order book and its trades. Trades and book
 * changes are reported to the listeners (the quote socket computes tickers, depth, deals and
 * K-lines from them).
 */
public final class Markets {

    public static final class Coin {
        public int id;
        /** Lower case, e.g. "btc". */
        public String code;
        /** Upper case, e.g. "BTC". */
        public String alias;
        public String name;
        public int showDecimal;
        public BigDecimal withdrawFee;
        public BigDecimal minWithdraw;
        /** 1 deposit and withdraw, 2 no withdraw, 3 no deposit, 4 none. */
        public int openType;
    }

    public static final class Pair {
        public int id;
        public Coin base;
        public Coin quote;
        /** "btc_usdt": the socket's market name and the app's coin_market_code. */
        public String code;
        /** "BTC_USDT": the app's coin_market_alias. */
        public String alias;
        public JSONObject config;
        /** The seeded starting price. */
        public BigDecimal startPrice;
        public final OrderBook book = new OrderBook(this);
        public final List<Trade> trades = new ArrayList<>();

        public int moneyDecimal() {
            return config.getIntValue("money_decimal");
        }

        public int amountDecimal() {
            return config.getIntValue("amount_decimal");
        }
    }

    public static final class Trade {
        public long id;
        public BigDecimal price;
        public BigDecimal amount;
        /** The taker's side: 1 sell, 2 buy. */
        public int side;
        /** Milliseconds. */
        public long time;
        public int buyer;
        public int seller;
    }

    public interface Listener {
        void onTrade(Pair pair, Trade trade);

        void onBookChanged(Pair pair);
    }

    private final Exchange exchange;
    private final Map<Integer, Coin> coins = new LinkedHashMap<>();
    private final Map<String, Pair> pairs = new LinkedHashMap<>();
    private final List<Listener> listeners = new CopyOnWriteArrayList<>();
    private long nextTradeId = 1;

    Markets(Exchange exchange, JSONObject seed) {
        this.exchange = exchange;
        JSONArray cs = seed.getJSONArray("coins");
        for (int i = 0; i < cs.size(); i++) {
            JSONObject c = cs.getJSONObject(i);
            Coin coin = new Coin();
            coin.id = c.getIntValue("id");
            coin.code = c.getString("code");
            coin.alias = c.getString("alias");
            coin.name = c.getString("name");
            coin.showDecimal = c.getIntValue("show_decimal");
            coin.withdrawFee = c.getBigDecimal("withdraw_fee");
            coin.minWithdraw = c.getBigDecimal("min_withdraw");
            coin.openType = c.getIntValue("open_type");
            coins.put(coin.id, coin);
        }
        JSONArray ms = seed.getJSONArray("markets");
        for (int i = 0; i < ms.size(); i++) {
            JSONObject m = ms.getJSONObject(i);
            Pair pair = new Pair();
            pair.id = m.getIntValue("id");
            pair.base = coin(m.getString("base"));
            pair.quote = coin(m.getString("quote"));
            pair.code = pair.base.code + "_" + pair.quote.code;
            pair.alias = pair.base.alias + "_" + pair.quote.alias;
            pair.config = m;
            pair.startPrice = m.getBigDecimal("price");
            pairs.put(pair.code, pair);
        }
    }

    public List<Coin> coins() {
        return new ArrayList<>(coins.values());
    }

    public Coin coin(int id) {
        return coins.get(id);
    }

    /** By code or alias, any case; null when unknown. */
    public Coin coin(String code) {
        for (Coin c : coins.values()) {
            if (c.code.equalsIgnoreCase(code)) {
                return c;
            }
        }
        return null;
    }

    public List<Pair> pairs() {
        return new ArrayList<>(pairs.values());
    }

    /** By "btc_usdt", "BTC_USDT", "btc/usdt" or "btcusdt", any case; null when unknown. */
    public Pair pair(String name) {
        if (name == null) {
            return null;
        }
        String n = name.toLowerCase().replace("/", "_");
        for (Pair p : pairs.values()) {
            if (p.code.equals(n) || p.code.replace("_", "").equals(n)) {
                return p;
            }
        }
        return null;
    }

    public Pair pair(int id) {
        for (Pair p : pairs.values()) {
            if (p.id == id) {
                return p;
            }
        }
        return null;
    }

    /** The last trade's price, or the seeded starting price before the first trade. */
    public BigDecimal last(Pair pair) {
        return pair.trades.isEmpty() ? pair.startPrice : pair.trades.get(pair.trades.size() - 1).price;
    }

    /** Records a trade on the pair and tells the listeners. */
    public Trade recordTrade(Pair pair, BigDecimal price, BigDecimal amount, int takerSide, int buyer, int seller) {
        Trade t = new Trade();
        t.id = nextTradeId++;
        t.price = price;
        t.amount = amount;
        t.side = takerSide;
        t.time = exchange.now();
        t.buyer = buyer;
        t.seller = seller;
        pair.trades.add(t);
        for (Listener l : listeners) {
            l.onTrade(pair, t);
        }
        return t;
    }

    /** Tells the listeners that the pair's order book changed. */
    public void bookChanged(Pair pair) {
        for (Listener l : listeners) {
            l.onBookChanged(pair);
        }
    }

    public void addListener(Listener listener) {
        listeners.add(listener);
    }
}
