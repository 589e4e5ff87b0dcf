package com.quabevik.stubserver;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

/**
 * The resting limit orders of one market. {@link #asks} and {@link #bids} give the depth levels
 * (price, summed remaining amount), best first.
 */
public final class OrderBook {

    public static final class Order {
        public long id;
        public int uid;
        /** 1 sell, 2 buy. */
        public int side;
        /** 1 limit, 2 market. */
        public int type;
        public BigDecimal price;
        public BigDecimal amount;
        public BigDecimal dealStock = BigDecimal.ZERO;
        public BigDecimal dealMoney = BigDecimal.ZERO;
        /** 0 unconfirmed, 1 placed, 2 partly filled, 3 cancelled, 4 filled. */
        public int state = 1;
        public long createTime;
        public long updateTime;
        public Markets.Pair pair;
        /** What the order still holds frozen of its owner's balance (quote for a buy, base for a sell). */
        public BigDecimal frozen = BigDecimal.ZERO;

        public BigDecimal remaining() {
            return amount.subtract(dealStock);
        }
    }

    /** One fill of a taker against a resting order, at the resting order's price. */
    public static final class Fill {
        public final Order maker;
        public final BigDecimal price;
        public final BigDecimal amount;

        Fill(Order maker, BigDecimal price, BigDecimal amount) {
            this.maker = maker;
            this.price = price;
            this.amount = amount;
        }
    }

    public final Markets.Pair pair;
    /** Resting sell orders, lowest price first, then oldest. */
    public final List<Order> asks = new ArrayList<>();
    /** Resting buy orders, highest price first, then oldest. */
    public final List<Order> bids = new ArrayList<>();

    OrderBook(Markets.Pair pair) {
        this.pair = pair;
    }

    /** Puts a limit order on its side behind the orders of the same or a better price. */
    public void add(Order order) {
        List<Order> side = order.side == 1 ? asks : bids;
        int i = 0;
        while (i < side.size() && !better(order, side.get(i))) {
            i++;
        }
        side.add(i, order);
    }

    /** Takes an order off the book; false when it was not resting. */
    public boolean remove(Order order) {
        return asks.remove(order) || bids.remove(order);
    }

    /** Whether a's price is strictly better than b's on a's side (lower for a sell). */
    private static boolean better(Order a, Order b) {
        int c = a.price.compareTo(b.price);
        return a.side == 1 ? c < 0 : c > 0;
    }

    /**
     * Matches the taker against the other side, best price first and oldest first at a price, while
     * the price crosses (any price for a market order) and the taker has something left: a limit
     * order or a market sell up to its (base) amount, a market buy up to its (quote) money, buying
     * at each level what the money left pays for, cut to the pair's amount decimals. Updates the
     * deal figures and states of both sides (a limit taker's own state too); filled makers leave
     * the book. The caller settles the balances of each fill.
     */
    public List<Fill> match(Order taker, long now) {
        List<Order> other = taker.side == 1 ? bids : asks;
        boolean marketBuy = taker.type == 2 && taker.side == 2;
        List<Fill> fills = new ArrayList<>();
        while (!other.isEmpty()) {
            Order maker = other.get(0);
            // A limit taker stops at the first price worse than its own.
            if (taker.type == 1 && (taker.side == 2 ? maker.price.compareTo(taker.price) > 0
                    : maker.price.compareTo(taker.price) < 0)) {
                break;
            }
            BigDecimal amount = maker.remaining();
            if (marketBuy) {
                BigDecimal affordable = taker.amount.subtract(taker.dealMoney)
                        .divide(maker.price, pair.amountDecimal(), RoundingMode.DOWN);
                amount = amount.min(affordable);
            } else {
                amount = amount.min(taker.remaining());
            }
            if (amount.signum() <= 0) {
                break;
            }
            BigDecimal money = maker.price.multiply(amount);
            for (Order o : new Order[]{maker, taker}) {
                o.dealStock = o.dealStock.add(amount);
                o.dealMoney = o.dealMoney.add(money);
                o.updateTime = now;
            }
            maker.state = maker.remaining().signum() == 0 ? 4 : 2;
            if (maker.state == 4) {
                other.remove(0);
            }
            fills.add(new Fill(maker, maker.price, amount));
        }
        if (taker.type == 1) {
            taker.state = taker.remaining().signum() == 0 ? 4 : taker.dealStock.signum() > 0 ? 2 : 1;
        }
        return fills;
    }

    /** Levels [price, amount] of the sell side, lowest first, at most {@code limit}. */
    public List<BigDecimal[]> askLevels(int limit) {
        return levels(asks, limit);
    }

    /** Levels [price, amount] of the buy side, highest first, at most {@code limit}. */
    public List<BigDecimal[]> bidLevels(int limit) {
        return levels(bids, limit);
    }

    private static List<BigDecimal[]> levels(List<Order> side, int limit) {
        List<BigDecimal[]> levels = new ArrayList<>();
        for (Order o : side) {
            BigDecimal[] last = levels.isEmpty() ? null : levels.get(levels.size() - 1);
            if (last != null && last[0].compareTo(o.price) == 0) {
                last[1] = last[1].add(o.remaining());
            } else if (levels.size() < limit) {
                levels.add(new BigDecimal[]{o.price, o.remaining()});
            } else {
                break;
            }
        }
        return levels;
    }
}
