package com.quabevik.mvp.trad.bean;

/**
 * Add-favourite request body (api/optional): the user, the pair's id and the pair's code.
 */
public class OptionalDTO {

    private Integer user_id;
    private String coin_market_id;
    private String coin_market_code;

    public OptionalDTO() {
    }

    /**
     * The id is the pair's id as text, kept under coin_market_id. userId is boxed and may be null.
     */
    public OptionalDTO(Integer userId, String id, String coinMarketCode) {
        this.user_id = userId;
        this.coin_market_id = id;
        this.coin_market_code = coinMarketCode;
    }

    public Integer getUser_id() {
        return user_id;
    }

    public String getCoin_market_id() {
        return coin_market_id;
    }

    public String getCoin_market_code() {
        return coin_market_code;
    }
}
