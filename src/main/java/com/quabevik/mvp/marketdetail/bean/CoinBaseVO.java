package com.quabevik.mvp.marketdetail.bean;

/**
 * Answer of api/coin/coinBase/{coin}: the coin's description shown on the detail's info page.
 */
public class CoinBaseVO {
    /**
     * The answer's status code, kept as text.
     */
    private String code;
    /**
     * The presenter passes the answer on only when this is not null.
     */
    private DataBean data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Field and setter names match the answer's keys, so renaming one leaves that value unfilled
     * when parsed.
     */
    public static class DataBean {
        private String coin_name;
        private String coin_alias_code;
        /** HTML. */
        private String coin_introduction;
        /** Milliseconds. */
        private long issue_time;
        /**
         * Amounts and price stay text as the answer gives them, so no precision is lost to
         * parsing.
         */
        private String total_amount;
        private String circulation;
        private String token_price;
        private String white_paper;
        private String official_website;
        private String block_explorer;

        public String getCoin_name() {
            return coin_name;
        }

        public void setCoin_name(String coin_name) {
            this.coin_name = coin_name;
        }

        public String getCoin_alias_code() {
            return coin_alias_code;
        }

        public void setCoin_alias_code(String coin_alias_code) {
            this.coin_alias_code = coin_alias_code;
        }

        public String getCoin_introduction() {
            return coin_introduction;
        }

        public void setCoin_introduction(String coin_introduction) {
            this.coin_introduction = coin_introduction;
        }

        public long getIssue_time() {
            return issue_time;
        }

        public void setIssue_time(long issue_time) {
            this.issue_time = issue_time;
        }

        public String getTotal_amount() {
            return total_amount;
        }

        public void setTotal_amount(String total_amount) {
            this.total_amount = total_amount;
        }

        public String getCirculation() {
            return circulation;
        }

        public void setCirculation(String circulation) {
            this.circulation = circulation;
        }

        public String getToken_price() {
            return token_price;
        }

        public void setToken_price(String token_price) {
            this.token_price = token_price;
        }

        public String getWhite_paper() {
            return white_paper;
        }

        public void setWhite_paper(String white_paper) {
            this.white_paper = white_paper;
        }

        public String getOfficial_website() {
            return official_website;
        }

        public void setOfficial_website(String official_website) {
            this.official_website = official_website;
        }

        public String getBlock_explorer() {
            return block_explorer;
        }

        public void setBlock_explorer(String block_explorer) {
            this.block_explorer = block_explorer;
        }
    }
}
