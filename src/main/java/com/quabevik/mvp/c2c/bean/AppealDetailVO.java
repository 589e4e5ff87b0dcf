package com.quabevik.mvp.c2c.bean;

import java.io.Serializable;

/**
 * The appeal of one order (api/c2c/appeal/detail/{orderId}).
 */
public class AppealDetailVO {
    /**
     * Only data is mapped. fastjson fills the fields through setters named after the snake_case
     * keys.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * appeal_type 1 raised by the seller, 2 by the buyer; remark/picture are the buyer's, sell_* the seller's (pictures ";"-joined).
     */
    public static class DataBean implements Serializable {
        private int appeal_type;
        private String remark;
        /**
         * Split on ";" to get the URLs. String.split drops the trailing empty entry that a final
         * ";" leaves.
         */
        private String picture;
        private String sell_remark;
        private String sell_picture;

        public int getAppeal_type() {
            return appeal_type;
        }

        public void setAppeal_type(int appeal_type) {
            this.appeal_type = appeal_type;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getPicture() {
            return picture;
        }

        public void setPicture(String picture) {
            this.picture = picture;
        }

        public String getSell_remark() {
            return sell_remark;
        }

        public void setSell_remark(String sell_remark) {
            this.sell_remark = sell_remark;
        }

        public String getSell_picture() {
            return sell_picture;
        }

        public void setSell_picture(String sell_picture) {
            this.sell_picture = sell_picture;
        }
    }
}
