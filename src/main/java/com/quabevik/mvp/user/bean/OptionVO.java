package com.quabevik.mvp.user.bean;

import java.util.List;

/**
 * Answer of api/optional/list: the user's favourite markets.
 */
public class OptionVO {

    /**
     * May be null when the answer has none. LoginModel.getOption passes it on unchecked, so
     * getOptionSuccess must accept a null list.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One favourite market, matched to tickers by coin_market_code.
     */
    public static class DataBean {
        private int id;
        /** "btc_usdt", as TickerDo.coin_market_code. */
        private String coin_market_code;
        private String coin_market_alias;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getCoin_market_code() {
            return coin_market_code;
        }

        public void setCoin_market_code(String coin_market_code) {
            this.coin_market_code = coin_market_code;
        }

        public String getCoin_market_alias() {
            return coin_market_alias;
        }

        public void setCoin_market_alias(String coin_market_alias) {
            this.coin_market_alias = coin_market_alias;
        }
    }
}
