package com.quabevik.mvp.c2c.bean;

import java.util.List;

/**
 * One page of the user's C2C orders (api/c2c/orders).
 */
public class C2cOrderVO {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * user_id is the placer; side 1 means the placer sells. status as C2cOrderEnum.
     */
    public static class DataBean {
        /**
         * A String, unlike the int ids; pass it unchanged to api/c2c/order/{orderId}.
         */
        private String order_id;
        private int user_id;
        /**
         * Side is seen from the placer, so when user_id is not the current user the roles flip:
         * side 1 then means the current user buys.
         */
        private int side;
        private String coin_code;
        /**
         * Matches C2cOrderEnum.getPosition(), not ordinal(); 2 is PAID.
         */
        private int status;
        /**
         * price, amount and total_money are doubles, so values like 0.1 are not exact; round when
         * formatting.
         */
        private double price;
        private String currency;
        private double amount;
        private double total_money;
        /**
         * A long, so timestamps past the int range fit.
         */
        private long create_time;

        public String getOrder_id() {
            return order_id;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }

        public int getUser_id() {
            return user_id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public int getSide() {
            return side;
        }

        public void setSide(int side) {
            this.side = side;
        }

        public String getCoin_code() {
            return coin_code;
        }

        public void setCoin_code(String coin_code) {
            this.coin_code = coin_code;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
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
    }
}
