package com.quabevik.mvp.trad.bean;

/**
 * Cancel request body (api/orders/cancelOrder): the order's id, its side ("buy" or "sell", may be
 * null) and its market code.
 */
public class CannelOrderDto {

    private int order_id;
    private String type;
    private String market;

    /**
     * Leaves order_id at 0 and type and market null.
     */
    public CannelOrderDto() {
    }

    /**
     * The symbol given here is what getMarket returns; oid is what getOrder_id returns.
     */
    public CannelOrderDto(int oid, String type, String symbol) {
        this.order_id = oid;
        this.type = type;
        this.market = symbol;
    }

    public int getOrder_id() {
        return order_id;
    }

    public String getType() {
        return type;
    }

    public String getMarket() {
        return market;
    }
}
