package com.quabevik.mvp.mine.bean;

import java.math.BigDecimal;
import java.util.List;

/**
 * One page of C2C wallet flows (api/c2c/assetFlows): type_code "001" transfer in, "002" transfer
 * out, "003" buy, "004" sell; amount is signed.
 */
public class FinanceVO {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * These codes are strings with leading zeros ("001".."004"), so compare them as strings,
         * not parsed integers.
         */
        private String type_code;
        /**
         * The amount is a signed exact decimal. Transfers out and sells arrive negative.
         */
        private BigDecimal amount;
        private String coin_code;
        private long create_time;

        public String getType_code() {
            return type_code;
        }

        public void setType_code(String type_code) {
            this.type_code = type_code;
        }

        public BigDecimal getAmount() {
            return amount;
        }

        public void setAmount(BigDecimal amount) {
            this.amount = amount;
        }

        public String getCoin_code() {
            return coin_code;
        }

        public void setCoin_code(String coin_code) {
            this.coin_code = coin_code;
        }

        public long getCreate_time() {
            return create_time;
        }

        public void setCreate_time(long create_time) {
            this.create_time = create_time;
        }
    }
}
