package com.quabevik.mvp.order.bean;

import java.util.List;

/**
 * Inner transfers (api/balance/innerTransfers) sent or received by the user.
 */
public class StationVO {

    /**
     * Null when the response carries no data; passed to getStationListSuccess as it is.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String coin_alias_code;
        /**
         * Whether a row was sent or received follows from which of from_user and to_user is the
         * user's own id.
         */
        private int from_user;
        private int to_user;
        /**
         * A decimal string, kept as the server sends it.
         */
        private String amount;
        private long create_time;

        public String getCoin_alias_code() {
            return coin_alias_code;
        }

        public void setCoin_alias_code(String coin_alias_code) {
            this.coin_alias_code = coin_alias_code;
        }

        public int getFrom_user() {
            return from_user;
        }

        public void setFrom_user(int from_user) {
            this.from_user = from_user;
        }

        public int getTo_user() {
            return to_user;
        }

        public void setTo_user(int to_user) {
            this.to_user = to_user;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public long getCreate_time() {
            return create_time;
        }

        public void setCreate_time(long create_time) {
            this.create_time = create_time;
        }
    }
}
