package com.quabevik.mvp.trad.bean;

import java.util.List;

/**
 * Order book levels as the quote socket's depth.update sends them: each level is [price, amount]
 * as text; asks lowest price first, bids highest price first.
 */
public class Depth {

    /**
     * Either side may be null. TradFragment.mergeLevels treats a null side as an empty list.
     */
    private List<List<String>> asks;
    private List<List<String>> bids;

    public List<List<String>> getAsks() {
        return asks;
    }

    public void setAsks(List<List<String>> asks) {
        this.asks = asks;
    }

    public List<List<String>> getBids() {
        return bids;
    }

    public void setBids(List<List<String>> bids) {
        this.bids = bids;
    }
}
