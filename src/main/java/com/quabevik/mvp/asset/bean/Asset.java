package com.quabevik.mvp.asset.bean;

import java.util.List;

/**
 * Response of the spot asset list (api/balance/user/assets): the BTC value of all spot balances
 * and one row per coin.
 */
public class Asset {

    /**
     * Gson leaves this null when the response has no "data", so check it before reading the total
     * or the list.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * The whole spot wallet valued in BTC.
         */
        private double btc_asset;
        /**
         * May be null or empty when the user holds no coins; both cases mean an empty wallet.
         */
        private List<AssetUserListBean> asset_user_list;

        public double getBtc_asset() {
            return btc_asset;
        }

        public void setBtc_asset(double btc_asset) {
            this.btc_asset = btc_asset;
        }

        public List<AssetUserListBean> getAsset_user_list() {
            return asset_user_list;
        }

        public void setAsset_user_list(List<AssetUserListBean> asset_user_list) {
            this.asset_user_list = asset_user_list;
        }

        /**
         * One coin's spot balance. The amounts are decimal strings (total = available + frozen);
         * show_decimal is the coin's display scale; open_type 1 deposit and withdraw, 2 no
         * withdraw, 3 no deposit, 4 neither.
         */
        public static class AssetUserListBean {
            private int asset_id;
            private String coin_code;
            private String coin_alias_code;
            /**
             * Kept as decimal strings so no digits are lost. Parse them with BigDecimal to keep
             * them exact, e.g. "0.10000000"; a double cannot hold 0.1 exactly.
             */
            private String total_fund;
            private String available_fund;
            private String frozen_fund;
            /**
             * The number of decimals to show, e.g. 4 shows 1.23456789 with four decimals; how the
             * dropped digits are rounded is left to the caller.
             */
            private int show_decimal;
            /**
             * Deposit is allowed for 1 and 2, withdraw for 1 and 3, and neither for 4.
             */
            private int open_type;

            public int getAsset_id() {
                return asset_id;
            }

            public void setAsset_id(int asset_id) {
                this.asset_id = asset_id;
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

            public String getTotal_fund() {
                return total_fund;
            }

            public void setTotal_fund(String total_fund) {
                this.total_fund = total_fund;
            }

            public String getAvailable_fund() {
                return available_fund;
            }

            public void setAvailable_fund(String available_fund) {
                this.available_fund = available_fund;
            }

            public String getFrozen_fund() {
                return frozen_fund;
            }

            public void setFrozen_fund(String frozen_fund) {
                this.frozen_fund = frozen_fund;
            }

            public int getShow_decimal() {
                return show_decimal;
            }

            public void setShow_decimal(int show_decimal) {
                this.show_decimal = show_decimal;
            }

            public int getOpen_type() {
                return open_type;
            }

            public void setOpen_type(int open_type) {
                this.open_type = open_type;
            }
        }
    }
}
