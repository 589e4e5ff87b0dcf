package com.quabevik.mvp.c2c.presenter;

/**
 * Presenter contract for taking an existing C2C order by its order_code.
 */
public interface IC2cBuyPresenter {
    /**
     * 失败
     * @param msg
     */
    void fail(String msg);

    /**
     * 确认买单
     * @param order_code
     * @param trade_pwd
     * @param buy_amount
     */
    void confirm(long order_code, String trade_pwd, String buy_amount);

    /**
     * 成功
     * @param msg
     */
    void confirmSuccess(String msg);
}
