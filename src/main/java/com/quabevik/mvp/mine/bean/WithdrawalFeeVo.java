package com.quabevik.mvp.mine.bean;

import java.util.List;

/**
 * The withdrawal fee table (api/dw/getWithdrawalFee): per coin the fee taken from each withdrawal
 * and the smallest amount that may be withdrawn, as decimal strings.
 */
public class WithdrawalFeeVo {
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
        private String coin_code;
        private String coin_alias_code;
        /**
         * Fee and minimum are decimal strings and must be parsed before comparing or subtracting.
         */
        private String withdraw_fee;
        private String min_withdraw;

        public String getCoin_code() {
            return coin_code;
        }

        public void setCoin_code(String coin_code) {
            this.coin_code = coin_code;
        }

        public String getCoin_alias_code() {
            return coin_alias_code;
        }

        public void setCoin_alias_code(String coin_alias_code) {
            this.coin_alias_code = coin_alias_code;
        }

        public String getWithdraw_fee() {
            return withdraw_fee;
        }

        public void setWithdraw_fee(String withdraw_fee) {
            this.withdraw_fee = withdraw_fee;
        }

        public String getMin_withdraw() {
            return min_withdraw;
        }

        public void setMin_withdraw(String min_withdraw) {
            this.min_withdraw = min_withdraw;
        }
    }
}
