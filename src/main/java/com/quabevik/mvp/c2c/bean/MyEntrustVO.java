package com.quabevik.mvp.c2c.bean;

import java.util.List;

/**
 * The user's own ads (api/c2c/trade/my).
 */
public class MyEntrustVO {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * status "TRADING", "PAUSE", "CANCELLED" or "FINISHED".
     */
    public static class DataBean {
        /**
         * A long id, unlike the String order_id of orders.
         */
        private long trade_id;
        /**
         * A String here, unlike the int side of orders. Compare with equals(), since == on Strings
         * compares references.
         */
        private String side;
        private String coin_code;
        private double deal_stock;
        /**
         * price, amount and total_money are doubles; round when formatting.
         */
        private double price;
        private String currency;
        private double amount;
        private double total_money;
        private long create_time;
        /**
         * Compare with equals() against the four names. A null status matches none of them, and
         * "TRADING".equals(status) stays null-safe.
         */
        private String status;

        public long getTrade_id() {
            return trade_id;
        }

        public void setTrade_id(long trade_id) {
            this.trade_id = trade_id;
        }

        public String getSide() {
            return side;
        }

        public void setSide(String side) {
            this.side = side;
        }

        public String getCoin_code() {
            return coin_code;
        }

        public void setCoin_code(String coin_code) {
            this.coin_code = coin_code;
        }

        public double getDeal_stock() {
            return deal_stock;
        }

        public void setDeal_stock(double deal_stock) {
            this.deal_stock = deal_stock;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public String getCurrency() {
            return currency;
        }

        public void setCurrency(String currency) {
            this.currency = currency;
        }

        public double getAmount() {
            return amount;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        public double getTotal_money() {
            return total_money;
        }

        public void setTotal_money(double total_money) {
            this.total_money = total_money;
        }

        public long getCreate_time() {
            return create_time;
        }

        public void setCreate_time(long create_time) {
            this.create_time = create_time;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
