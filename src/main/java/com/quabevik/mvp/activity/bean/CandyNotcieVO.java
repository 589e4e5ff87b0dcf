package com.quabevik.mvp.activity.bean;

import java.util.List;

/**
 * The notices of the activity candies (api/activity/candy/rule/list), oldest first: titles, the
 * claim window, is_receive (1 once the user has claimed it), state (1 running, 2 ended) and the
 * amount of coin_code one claim gives.
 */
public class CandyNotcieVO {
    /**
     * Gson leaves this null when the response has no list, so check it before iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private int id;
        /**
         * Titles exist only in Chinese and English; any other language has to fall back to one of
         * them.
         */
        private String zh_title;
        private String en_title;
        private long start_time;
        private long end_time;
        /**
         * A notice can be claimed only while state is 1 and is_receive is not yet 1.
         */
        private int is_receive;
        private int state;
        private String coin_code;
        /**
         * A double, so a value such as 0.1 is not exact; format it before display instead of
         * printing it raw.
         */
        private double amount;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getZh_title() {
            return zh_title;
        }

        public void setZh_title(String zh_title) {
            this.zh_title = zh_title;
        }

        public String getEn_title() {
            return en_title;
        }

        public void setEn_title(String en_title) {
            this.en_title = en_title;
        }

        public long getStart_time() {
            return start_time;
        }

        public void setStart_time(long start_time) {
            this.start_time = start_time;
        }

        public long getEnd_time() {
            return end_time;
        }

        public void setEnd_time(long end_time) {
            this.end_time = end_time;
        }

        public int getIs_receive() {
            return is_receive;
        }

        public void setIs_receive(int is_receive) {
            this.is_receive = is_receive;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public String getCoin_code() {
            return coin_code;
        }

        public void setCoin_code(String coin_code) {
            this.coin_code = coin_code;
        }

        public double getAmount() {
            return amount;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }
    }
}
