package com.quabevik.mvp.c2c.bean;

/**
 * What can be moved between the spot and the C2C wallet (api/c2c/expend/balance).
 */
public class C2cTransferAsset {
    /**
     * One object, not a list: the balances of a single coin.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Available amounts of one coin: spot (expend_fund) and C2C (c2c_expend_fund).
     */
    public static class DataBean {
        /**
         * Amounts arrive as Strings. Double.parseDouble throws on null or empty text, so check
         * before parsing.
         */
        private String expend_fund;
        private String c2c_expend_fund;

        public String getExpend_fund() {
            return expend_fund;
        }

        public void setExpend_fund(String expend_fund) {
            this.expend_fund = expend_fund;
        }

        public String getC2c_expend_fund() {
            return c2c_expend_fund;
        }

        public void setC2c_expend_fund(String c2c_expend_fund) {
            this.c2c_expend_fund = c2c_expend_fund;
        }
    }
}
