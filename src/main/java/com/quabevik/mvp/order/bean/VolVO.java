package com.quabevik.mvp.order.bean;

import java.util.List;

/**
 * My deals (api/deals/list): one row per fill of one of the user's orders, newest first.
 */
public class VolVO {

    /**
     * Fetched ten rows per page (PAGE_SIZE in OrderManageModel); null when the response carries no
     * data.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * side 1 sell, 2 buy; fee is taken from what the user received (quote coin for a sell, base
     * coin for a buy); time in milliseconds.
     */
    public static class DataBean {
        private String market;
        private String alias_market;
        private int side;
        private String price;
        private String amount;
        /**
         * Because the fee coin follows side, fees of one market only add up within one side.
         */
        private String fee;
        private long time;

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

        public String getFee() {
            return fee;
        }

        public void setFee(String fee) {
            this.fee = fee;
        }

        public long getTime() {
            return time;
        }

        public void setTime(long time) {
            this.time = time;
        }
    }
}
