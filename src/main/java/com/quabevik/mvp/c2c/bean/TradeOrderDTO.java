package com.quabevik.mvp.c2c.bean;

/**
 * Takes an ad (POST api/c2c/order). Named by the values C2cBuyActivity passes: the ad, the coin
 * amount and the fiat total.
 */
public class TradeOrderDTO {
    private long trade_id;
    private double amount;
    private double total_money;

    /**
     * Values are stored unchanged and the doubles are not rounded here, so any rounding must
     * happen before construction.
     */
    public TradeOrderDTO(long trade_id, double amount, double total_money) {
        this.trade_id = trade_id;
        this.amount = amount;
        this.total_money = total_money;
    }

    public long getTrade_id() {
        return trade_id;
    }

    public double getAmount() {
        return amount;
    }

    public double getTotal_money() {
        return total_money;
    }
}
