/*
 * Data shape for a list of per-coin asset records: an outer object with a success flag and a data
 * object, which holds a string total and a list of entries. Retrofit's converter builds it for
 * AssetModel, and the presenter passes it unchanged to the view. Only the entry class implements
 * Serializable; the outer class and DataBean do not.
 */
package com.quabevik.mvp.asset.bean;

import java.io.Serializable;
import java.util.List;

public class C2cAsset {

    private DataBean data;
    /**
     * A primitive, so it reads false whenever it was never set.
     */
    private boolean success;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public static class DataBean {

        /**
         * Held as a String rather than a number, so any formatting or arithmetic is left to the
         * caller.
         */
        private String btcAsset;
        /**
         * May be null if never set; nothing here substitutes an empty list.
         */
        private List<C2CAssetListBean> c2CAssetList;

        public String getBtcAsset() {
            return btcAsset;
        }

        public void setBtcAsset(String btcAsset) {
            this.btcAsset = btcAsset;
        }

        public List<C2CAssetListBean> getC2CAssetList() {
            return c2CAssetList;
        }

        public void setC2CAssetList(List<C2CAssetListBean> c2CAssetList) {
            this.c2CAssetList = c2CAssetList;
        }

        /**
         * The only Serializable class here, so an entry can go through Java serialization on its
         * own, without its enclosing objects.
         */
        public static class C2CAssetListBean implements Serializable {

            /**
             * The int fields default to 0 when never set, which cannot be told apart from a real
             * zero.
             */
            private int asset_id;
            private String coin_code;
            private String coin_logo;
            /**
             * Amounts are stored as double, so decimal values may not be held exactly.
             */
            private double frozen_fund;
            private double total_fund;
            private int user_id;
            private int show_decimal;

            public int getShow_decimal() {
                return show_decimal;
            }

            public void setShow_decimal(int show_decimal) {
                this.show_decimal = show_decimal;
            }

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

            public String getCoin_logo() {
                return coin_logo;
            }

            public void setCoin_logo(String coin_logo) {
                this.coin_logo = coin_logo;
            }

            public double getFrozen_fund() {
                return frozen_fund;
            }

            public void setFrozen_fund(double frozen_fund) {
                this.frozen_fund = frozen_fund;
            }

            public double getTotal_fund() {
                return total_fund;
            }

            public void setTotal_fund(double total_fund) {
                this.total_fund = total_fund;
            }

            public int getUser_id() {
                return user_id;
            }

            public void setUser_id(int user_id) {
                this.user_id = user_id;
            }
        }
    }
}
