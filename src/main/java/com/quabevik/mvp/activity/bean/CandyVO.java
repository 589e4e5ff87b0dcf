package com.quabevik.mvp.activity.bean;

import java.util.List;

/**
 * The candy campaigns (api/activity/candy/list): the system candies (type 1, claimed from their row)
 * and the activity candies (type 2, claimed from the notice on top of the screen). is_receive 0
 * means the user may still claim it, 1 that the user has claimed it.
 */
public class CandyVO {
    /**
     * Gson leaves this null when the response has no "data", and either list inside may also be
     * null, so check both before use.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<ActivitySystemCandyListBean> activity_system_candy_list;
        private List<ActivityCandyListBean> activity_candy_list;

        public List<ActivitySystemCandyListBean> getActivity_system_candy_list() {
            return activity_system_candy_list;
        }

        public void setActivity_system_candy_list(List<ActivitySystemCandyListBean> activity_system_candy_list) {
            this.activity_system_candy_list = activity_system_candy_list;
        }

        public List<ActivityCandyListBean> getActivity_candy_list() {
            return activity_candy_list;
        }

        public void setActivity_candy_list(List<ActivityCandyListBean> activity_candy_list) {
            this.activity_candy_list = activity_candy_list;
        }

        /**
         * One row of either list. The two kinds are told apart by type, since both lists share
         * these fields.
         */
        public static class ActivitySystemCandyListBean {
            private int id;
            private int type;
            private String coin_name;
            /**
             * amount and total_amount are doubles, so a value such as 0.1 is not held exactly;
             * format them for display instead of printing them raw.
             */
            private double amount;
            private double total_amount;
            private String picture_url;
            private String official_website;
            /**
             * The condition text exists only in Chinese and English; other languages have to fall
             * back to one of these two.
             */
            private String condition_zh_describe;
            private String condition_en_describe;
            private long start_time;
            private long end_time;
            /**
             * 0 while the user may still claim, 1 once claimed; a screen that marks a claim
             * locally must set this to match.
             */
            private int is_receive;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getCoin_name() {
                return coin_name;
            }

            public void setCoin_name(String coin_name) {
                this.coin_name = coin_name;
            }

            public double getAmount() {
                return amount;
            }

            public void setAmount(double amount) {
                this.amount = amount;
            }

            public double getTotal_amount() {
                return total_amount;
            }

            public void setTotal_amount(double total_amount) {
                this.total_amount = total_amount;
            }

            public String getPicture_url() {
                return picture_url;
            }

            public void setPicture_url(String picture_url) {
                this.picture_url = picture_url;
            }

            public String getOfficial_website() {
                return official_website;
            }

            public void setOfficial_website(String official_website) {
                this.official_website = official_website;
            }

            public String getCondition_zh_describe() {
                return condition_zh_describe;
            }

            public void setCondition_zh_describe(String condition_zh_describe) {
                this.condition_zh_describe = condition_zh_describe;
            }

            public String getCondition_en_describe() {
                return condition_en_describe;
            }

            public void setCondition_en_describe(String condition_en_describe) {
                this.condition_en_describe = condition_en_describe;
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
        }

        /** An activity candy has the same fields as a system candy. */
        public static class ActivityCandyListBean extends ActivitySystemCandyListBean {
        }
    }
}
