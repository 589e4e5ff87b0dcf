package com.quabevik.mvp.mine.bean;

import java.io.Serializable;

/**
 * The identity review state (api/user/getIdentifyStatusAndReason): status 0 not submitted, 1 under
 * review, 2 approved, 3 refused (reason / en_reason say why).
 */
public class IdentifyStatus implements Serializable {
    /**
     * The class is Serializable so it can travel in an Intent or Bundle. DataBean must be
     * Serializable as well, or writing the nested object fails.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        /**
         * 0 means not submitted, 1 under review, 2 approved, and 3 refused.
         */
        private int status;
        private String reason;
        private String en_reason;

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getReason() {
            return reason;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        public String getEn_reason() {
            return en_reason;
        }

        public void setEn_reason(String en_reason) {
            this.en_reason = en_reason;
        }
    }
}
