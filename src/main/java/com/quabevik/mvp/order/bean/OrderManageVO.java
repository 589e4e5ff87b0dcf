package com.quabevik.mvp.order.bean;

import java.util.List;

/**
 * Entrust list (api/orders/entrustList): one row per spot order of the user, newest first.
 */
public class OrderManageVO {

    /**
     * Passed straight to getEntrustSuccess for both open and history requests; null when the
     * response has no data.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One order. side 1 sell, 2 buy; state 0 unconfirmed, 1 placed, 2 partly filled, 3 cancelled,
     * 4 filled; t 1 limit, 2 market. For a market buy, amount is the quote money to spend.
     */
    public static class DataBean {
        /**
         * A string here, while cancelling an order takes an int orderId, so callers have to
         * convert it.
         */
        private String user_order_id;
        private int user_id;
        private String market;
        private String alias_market;
        private int side;
        /**
         * Prices and amounts stay as the server's decimal strings; parse them with BigDecimal to
         * keep every digit.
         */
        private String price;
        /**
         * Its unit depends on the order: for a market buy it is quote money, so it can't be read
         * as a base-coin quantity for every row.
         */
        private String amount;
        private String deal_money;
        private String deal_stock;
        private long update_time;
        private int state;
        private int t;

        public String getUser_order_id() {
            return user_order_id;
        }

        public void setUser_order_id(String user_order_id) {
            this.user_order_id = user_order_id;
        }

        public int getUser_id() {
            return user_id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public String getMarket() {
            return market;
        }

        public void setMarket(String market) {
            this.market = market;
        }

        public String getAlias_market() {
            return alias_market;
        }

        public void setAlias_market(String alias_market) {
            this.alias_market = alias_market;
        }

        public int getSide() {
            return side;
        }

        public void setSide(int side) {
            this.side = side;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getDeal_money() {
            return deal_money;
        }

        public void setDeal_money(String deal_money) {
            this.deal_money = deal_money;
        }

        public String getDeal_stock() {
            return deal_stock;
        }

        public void setDeal_stock(String deal_stock) {
            this.deal_stock = deal_stock;
        }

        public long getUpdate_time() {
            return update_time;
        }

        public void setUpdate_time(long update_time) {
            this.update_time = update_time;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public int getT() {
            return t;
        }

        public void setT(int t) {
            this.t = t;
        }
    }
}
