package com.quabevik.stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Spot orders: placing (limit or market, matched on the pair's {@link OrderBook}), cancelling,
 * and the balances behind them: a buy freezes quote money (limit: price x amount; market: the money
 * given), a sell freezes the base amount; each fill pays the buyer base and the seller quote, less
 * the pair's maker or taker fee on what each receives. Every fill is recorded through
 * Markets.recordTrade and every book change through Markets.bookChanged; each changed order is
 * pushed to its owner's order socket as {"channel":"user.order","method":"order.update",
 * "params":[row]}.
 */
public final class Trading {

    /** One side of a fill, as the owner's "my deals" list shows it. */
    public static final class Deal {
        public int uid;
        public Markets.Pair pair;
        /** 1 sell, 2 buy. */
        public int side;
        public BigDecimal price;
        public BigDecimal amount;
        /** Taken from what the user received: base for a buy, quote for a sell. */
        public BigDecimal fee;
        public long time;
    }

    private static final int FEE_SCALE = 8;

    private final Exchange x;
    private final Map<Long, OrderBook.Order> orders = new LinkedHashMap<>();
    private final List<Deal> deals = new ArrayList<>();
    private long nextOrderId = 1;

    Trading(Exchange x) {
        this.x = x;
    }

    /**
     * Places the seed's resting orders ("book": {"uid", "orders": {pair: {"sell"|"buy":
     * [[price, amount], …]}}}) through the same matching, so a fresh run shows depth.
     */
    void seed(JSONObject book) {
        if (book == null) {
            return;
        }
        int uid = book.getIntValue("uid");
        JSONObject byPair = book.getJSONObject("orders");
        for (String code : byPair.keySet()) {
            JSONObject sides = byPair.getJSONObject(code);
            for (String side : sides.keySet()) {
                JSONArray levels = sides.getJSONArray(side);
                for (int i = 0; i < levels.size(); i++) {
                    JSONArray level = levels.getJSONArray(i);
                    place(uid, code, side, 1, level.getString(0), level.getString(1));
                }
            }
        }
    }

    /**
     * Places an order for the user: type 1 limit (price and base amount), 2 market (no price; a
     * buy's amount is the quote money to spend, a sell's the base amount). Refusals: AS14 unknown
     * pair, AS04 bad side or amount, AS01 no price, AS15 below the pair's minimum, ME12 a market
     * order with nothing to match, AS05 balance too low. A market order never rests: what it could
     * not fill goes back, and it ends filled (4), or cancelled (3) when nothing matched.
     */
    public OrderBook.Order place(int uid, String market, String sideText, int type, String priceText, String amountText) {
        Markets.Pair pair = x.markets.pair(market);
        if (pair == null) {
            throw new ApiError("AS14");
        }
        int side = "sell".equalsIgnoreCase(sideText) ? 1 : "buy".equalsIgnoreCase(sideText) ? 2 : 0;
        BigDecimal amount = decimal(amountText);
        if (side == 0 || amount == null || amount.signum() <= 0) {
            throw new ApiError("AS04");
        }
        BigDecimal price = null;
        boolean moneyAmount = type == 2 && side == 2;
        amount = amount.setScale(moneyAmount ? pair.moneyDecimal() : pair.amountDecimal(), RoundingMode.DOWN);
        if (type == 1) {
            price = decimal(priceText);
            if (price == null || price.signum() <= 0) {
                throw new ApiError("AS01");
            }
            price = price.setScale(pair.moneyDecimal(), RoundingMode.DOWN);
            if (price.signum() <= 0) {
                throw new ApiError("AS01");
            }
        }
        if (amount.signum() <= 0 || (!moneyAmount && amount.compareTo(pair.config.getBigDecimal("min_amount")) < 0)) {
            throw new ApiError("AS15");
        }
        if (!moneyAmount && amount.compareTo(pair.config.getBigDecimal("max_amount")) > 0) {
            throw new ApiError("AS04");
        }
        if (type == 2 && (side == 2 ? pair.book.asks : pair.book.bids).isEmpty()) {
            throw new ApiError("ME12");
        }
        BigDecimal reserve = side == 1 ? amount : type == 1 ? price.multiply(amount) : amount;
        reserveBalance(uid, pair, side).freeze(reserve);

        OrderBook.Order order = new OrderBook.Order();
        order.id = nextOrderId++;
        order.uid = uid;
        order.side = side;
        order.type = type;
        order.price = price;
        order.amount = amount;
        order.pair = pair;
        order.frozen = reserve;
        order.createTime = x.now();
        order.updateTime = order.createTime;
        orders.put(order.id, order);

        Set<OrderBook.Order> changed = new LinkedHashSet<>();
        changed.add(order);
        for (OrderBook.Fill fill : pair.book.match(order, order.updateTime)) {
            settle(order, fill);
            changed.add(fill.maker);
        }
        if (type == 1 && order.remaining().signum() > 0) {
            pair.book.add(order);
        } else if (type == 2) {
            order.state = order.dealStock.signum() > 0 ? 4 : 3;
        }
        if (order.state == 3 || order.state == 4) {
            release(order);
        }
        x.markets.bookChanged(pair);
        for (OrderBook.Order o : changed) {
            push(o);
        }
        return order;
    }

    /** Cancels one of the user's open orders (AS22 when there is none such) and unfreezes its rest. */
    public OrderBook.Order cancel(int uid, long id) {
        OrderBook.Order order = orders.get(id);
        if (order == null || order.uid != uid || order.state == 3 || order.state == 4) {
            throw new ApiError("AS22");
        }
        order.pair.book.remove(order);
        order.state = 3;
        order.updateTime = x.now();
        release(order);
        x.markets.bookChanged(order.pair);
        push(order);
        return order;
    }

    /** The balance an order of that side freezes: quote for a buy, base for a sell. */
    private Wallets.Balance reserveBalance(int uid, Markets.Pair pair, int side) {
        return x.wallets.spot(uid, (side == 2 ? pair.quote : pair.base).id);
    }

    /** Unfreezes what a finished order still holds. */
    private void release(OrderBook.Order order) {
        reserveBalance(order.uid, order.pair, order.side).unfreeze(order.frozen);
        order.frozen = BigDecimal.ZERO;
    }

    /** Moves the balances of one fill and records it (trade, and one deal for each side). */
    private void settle(OrderBook.Order taker, OrderBook.Fill fill) {
        OrderBook.Order buy = taker.side == 2 ? taker : fill.maker;
        OrderBook.Order sell = taker.side == 1 ? taker : fill.maker;
        Markets.Pair pair = taker.pair;
        BigDecimal money = fill.price.multiply(fill.amount);

        spend(buy, money);
        if (buy.type == 1) {
            // A limit buy filled below its price gets back what its price had reserved beyond.
            BigDecimal excess = buy.price.subtract(fill.price).multiply(fill.amount);
            if (excess.signum() > 0) {
                reserveBalance(buy.uid, pair, 2).unfreeze(excess);
                buy.frozen = buy.frozen.subtract(excess);
            }
        }
        spend(sell, fill.amount);

        BigDecimal buyFee = fee(fill.amount, buy == taker, pair);
        BigDecimal sellFee = fee(money, sell == taker, pair);
        x.wallets.spot(buy.uid, pair.base.id).credit(fill.amount.subtract(buyFee));
        x.wallets.spot(sell.uid, pair.quote.id).credit(money.subtract(sellFee));
        long now = x.now();
        deals.add(deal(buy, fill, buyFee, now));
        deals.add(deal(sell, fill, sellFee, now));
        x.markets.recordTrade(pair, fill.price, fill.amount, taker.side, buy.uid, sell.uid);
    }

    /** Pays out of what the order holds frozen. */
    private void spend(OrderBook.Order order, BigDecimal value) {
        reserveBalance(order.uid, order.pair, order.side).debitFrozen(value);
        order.frozen = order.frozen.subtract(value);
    }

    private static BigDecimal fee(BigDecimal received, boolean taker, Markets.Pair pair) {
        BigDecimal rate = pair.config.getBigDecimal(taker ? "taker_fee" : "maker_fee");
        return received.multiply(rate).setScale(FEE_SCALE, RoundingMode.HALF_UP);
    }

    private static Deal deal(OrderBook.Order order, OrderBook.Fill fill, BigDecimal fee, long now) {
        Deal deal = new Deal();
        deal.uid = order.uid;
        deal.pair = order.pair;
        deal.side = order.side;
        deal.price = fill.price;
        deal.amount = fill.amount;
        deal.fee = fee;
        deal.time = now;
        return deal;
    }

    private void push(OrderBook.Order order) {
        JSONObject push = new JSONObject(true);
        push.put("channel", "user.order");
        push.put("method", "order.update");
        JSONArray params = new JSONArray();
        params.add(row(order));
        push.put("params", params);
        x.notify.push(order.uid, push);
    }

    /**
     * The user's orders, newest first: of one pair (null for all), one side (null for both) and
     * a state filter (null for all): 1 the open ones (0, 1, 2), 2 the finished ones (3, 4).
     */
    public List<OrderBook.Order> orders(int uid, String market, Integer side, Integer state) {
        Markets.Pair pair = market == null ? null : x.markets.pair(market);
        List<OrderBook.Order> list = new ArrayList<>();
        for (OrderBook.Order o : orders.values()) {
            boolean open = o.state < 3;
            if (o.uid == uid && (market == null || o.pair == pair) && (side == null || o.side == side)
                    && (state == null || (state == 1 && open) || (state == 2 && !open))) {
                list.add(0, o);
            }
        }
        return list;
    }

    /** The user's deals, newest first, of one pair and one side (null for all). */
    public List<Deal> deals(int uid, String market, Integer side) {
        Markets.Pair pair = market == null ? null : x.markets.pair(market);
        List<Deal> list = new ArrayList<>();
        for (Deal d : deals) {
            if (d.uid == uid && (market == null || d.pair == pair) && (side == null || d.side == side)) {
                list.add(0, d);
            }
        }
        return list;
    }

    /** An order in the app's entrust row shape (OrderManageVO.DataBean). */
    public static JSONObject row(OrderBook.Order o) {
        JSONObject row = new JSONObject(true);
        row.put("user_order_id", String.valueOf(o.id));
        row.put("user_id", o.uid);
        row.put("market", o.pair.code);
        row.put("alias_market", o.pair.alias);
        row.put("side", o.side);
        row.put("price", o.price == null ? "" : o.price.toPlainString());
        row.put("amount", o.amount.toPlainString());
        row.put("deal_money", plain(o.dealMoney));
        row.put("deal_stock", plain(o.dealStock));
        row.put("update_time", o.updateTime);
        row.put("state", o.state);
        row.put("t", o.type);
        return row;
    }

    /** A deal in the app's "my deals" row shape (VolVO.DataBean). */
    public static JSONObject row(Deal d) {
        JSONObject row = new JSONObject(true);
        row.put("market", d.pair.code);
        row.put("alias_market", d.pair.alias);
        row.put("side", d.side);
        row.put("price", d.price.toPlainString());
        row.put("amount", d.amount.toPlainString());
        row.put("fee", plain(d.fee));
        row.put("time", d.time);
        return row;
    }

    static String plain(BigDecimal value) {
        return value.signum() == 0 ? "0" : value.stripTrailingZeros().toPlainString();
    }

    static BigDecimal decimal(String text) {
        try {
            return text == null ? null : new BigDecimal(text.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
