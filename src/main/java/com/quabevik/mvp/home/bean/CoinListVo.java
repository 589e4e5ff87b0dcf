package com.quabevik.mvp.home.bean;

import com.quabevik.bean.TickerDo;

import java.util.List;

/**
 * Answer of api/coin/coinMarketDecimal: every trading pair's configuration.
 */
public class CoinListVo {
    private String code;
    private String message;
    /**
     * HomePresenter writes only a non-empty list into the ticker table; null or empty leaves it as
     * it was.
     */
    private List<TickerDo> data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<TickerDo> getData() {
        return data;
    }

    public void setData(List<TickerDo> data) {
        this.data = data;
    }
}
