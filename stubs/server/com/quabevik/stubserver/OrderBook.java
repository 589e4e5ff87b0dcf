package com.quabevik.stubserver;

import java.math.BigDecimal;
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

        public BigDecimal remaining() {
            return amount.subtract(dealStock);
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
