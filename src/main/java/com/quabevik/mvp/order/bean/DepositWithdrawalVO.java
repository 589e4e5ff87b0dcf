package com.quabevik.mvp.order.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Deposit (api/dw/deposits) or withdrawal (api/dw/withdrawals) records of the user.
 */
public class DepositWithdrawalVO {

    /**
     * Handed to the presenter unchanged, so it is null when the response carries no data.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One record; Serializable because the list row hands it to WithdrawalDetailActivity as the
     * "bean" extra. status: deposits 1 credited, 2 unconfirmed, 3 credited; withdrawals 1 to be
     * reviewed, 2 reviewed, 3 refused (reason / en_reason), 4 sent, 5 cancelled. address is the
     * deposit or withdrawal address, tag its memo, txid the chain transaction, block_explorer the
     * link to it; deposits carry update_time, withdrawals updateTime (milliseconds).
     */
    public static class DataBean implements Serializable {
        /**
         * The id WithdrawalDetailActivity sends to cancel a withdrawal.
         */
        private int id;
        private String coin_code;
        private String coin_alias_code;
        /**
         * Amount and fee are decimal strings; the detail screen parses them with BigDecimal and
         * shows the original text when parsing fails.
         */
        private String amount;
        private String fee;
        private int status;
        /**
         * reason is shown when the UI is Chinese, en_reason otherwise; an empty one hides the
         * refusal row.
         */
        private String reason;
        private String en_reason;
        private String address;
        /**
         * Appended under the address on the detail screen; copying takes the address alone.
         */
        private String tag;
        private String txid;
        private String block_explorer;
        private long create_time;
        /**
         * The detail screen reads update_time for deposits and updateTime for withdrawals; a field
         * a record lacks keeps the default 0.
         */
        private long update_time;
        private long updateTime;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }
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
        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }
        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }
        public String getTxid() {
            return txid;
        }

        public void setTxid(String txid) {
            this.txid = txid;
        }
        public String getBlock_explorer() {
            return block_explorer;
        }

        public void setBlock_explorer(String block_explorer) {
            this.block_explorer = block_explorer;
        }
        public long getCreate_time() {
            return create_time;
        }

        public void setCreate_time(long create_time) {
            this.create_time = create_time;
        }
        public long getUpdate_time() {
            return update_time;
        }

        public void setUpdate_time(long update_time) {
            this.update_time = update_time;
        }
        public long getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(long updateTime) {
            this.updateTime = updateTime;
        }
    }
}
