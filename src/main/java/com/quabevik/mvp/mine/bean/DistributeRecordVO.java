package com.quabevik.mvp.mine.bean;

import java.util.List;

/**
 * One page of distribution (airdrop) records (api/activity/user/flow): type 1 system candy, 2
 * airdrop.
 */
public class DistributeRecordVO {
    /**
     * The field names mirror the JSON keys, so renaming one breaks binding.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private long create_time;
        /**
         * This is held as a double, so large or many-digit amounts may not round exactly.
         */
        private double amount;
        private String coin_code;
        /**
         * en_title and zh_title are the same title in English and Chinese. The screen picks one by
         * language.
         */
        private String en_title;
        private String zh_title;
        /**
         * The value is 1 for system candy and 2 for airdrop.
         */
        private int type;

        public long getCreate_time() {
            return create_time;
        }

        public void setCreate_time(long create_time) {
            this.create_time = create_time;
        }

        public double getAmount() {
            return amount;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        public String getCoin_code() {
            return coin_code;
        }

        public void setCoin_code(String coin_code) {
            this.coin_code = coin_code;
        }

        public String getEn_title() {
            return en_title;
        }

        public void setEn_title(String en_title) {
            this.en_title = en_title;
        }

        public String getZh_title() {
            return zh_title;
        }

        public void setZh_title(String zh_title) {
            this.zh_title = zh_title;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
