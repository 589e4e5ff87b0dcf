package com.quabevik.mvp.c2c.bean;

import java.util.List;

/**
 * Publishes an ad (POST api/c2c/trade/create). Named by the values C2cReleaseCommissionActivity
 * passes, in this order: coin, side "BUY"/"SELL", price, amount, min and max total, remark,
 * currency; pay_types are the PayTypeVO ids the ad accepts.
 */
public class C2cBuyDTO {
    /**
     * Price, amount and the totals are Strings, so the digits go out exactly as typed.
     */
    private int asset_id;
    private String side;
    private String price;
    private String amount;
    private String min_money;
    private String max_money;
    private String remark;
    private String currency;
    private List<Integer> pay_types;

    /**
     * The arguments must keep this order. All of them after asset_id are Strings, so swapped
     * arguments still compile.
     */
    public C2cBuyDTO(int asset_id, String side, String price, String amount, String min_money,
                     String max_money, String remark, String currency) {
        this.asset_id = asset_id;
        this.side = side;
        this.price = price;
        this.amount = amount;
        this.min_money = min_money;
        this.max_money = max_money;
        this.remark = remark;
        this.currency = currency;
    }

    public int getAsset_id() {
        return asset_id;
    }

    public String getSide() {
        return side;
    }

    public String getPrice() {
        return price;
    }

    public String getAmount() {
        return amount;
    }

    public String getMin_money() {
        return min_money;
    }

    public String getMax_money() {
        return max_money;
    }

    public String getRemark() {
        return remark;
    }

    public String getCurrency() {
        return currency;
    }

    /**
     * Null until setPay_types is called.
     */
    public List<Integer> getPay_types() {
        return pay_types;
    }

    public void setPay_types(List<Integer> pay_types) {
        this.pay_types = pay_types;
    }
}
