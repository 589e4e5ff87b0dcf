package com.quabevik.mvp.c2c.bean;

/**
 * A C2C profile (api/c2c/user/info/my, api/c2c/user/info).
 */
public class C2cUserVO {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * An empty nickname means the C2C profile is not set yet.
     */
    public static class DataBean {
        private String nickname;
        /**
         * A long, so timestamps past the int range fit.
         */
        private long create_time;
        private int complete_order;
        private int cancel_order;
        /**
         * A double here but an int in OrderDetailVO.MerchantInfoBean, so only this class keeps
         * fractions.
         */
        private double avg_complete_time;

        /**
         * Null until set and empty for an unset profile; check for both.
         */
        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public long getCreate_time() {
            return create_time;
        }

        public void setCreate_time(long create_time) {
            this.create_time = create_time;
        }

        public int getComplete_order() {
            return complete_order;
        }

        public void setComplete_order(int complete_order) {
            this.complete_order = complete_order;
        }

        public int getCancel_order() {
            return cancel_order;
        }

        public void setCancel_order(int cancel_order) {
            this.cancel_order = cancel_order;
        }

        public double getAvg_complete_time() {
            return avg_complete_time;
        }

        public void setAvg_complete_time(double avg_complete_time) {
            this.avg_complete_time = avg_complete_time;
        }
    }
}
