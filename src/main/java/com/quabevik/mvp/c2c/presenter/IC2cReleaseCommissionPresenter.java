/*
 * Declares the contract for publishing a buy or sell commission, with one success callback and
 * fail(msg) for errors.
 */
package com.quabevik.mvp.c2c.presenter;

import com.quabevik.mvp.c2c.bean.C2cUserReceivablesTypeVO;

import java.util.ArrayList;

public interface IC2cReleaseCommissionPresenter {

    /**
     * isBuy is an int flag, not a boolean. Price and amount each come as two strings, and the
     * accepted receivable types are passed as a list of beans.
     */
    void confirmBuy(int isBuy, String tradePwd, String coinCode,
                    String price, String price2,
                    String amount, String amount2, ArrayList<C2cUserReceivablesTypeVO.DataBean> payTypes);

    void confirmBuySuccess();

    void fail(String msg);

}
