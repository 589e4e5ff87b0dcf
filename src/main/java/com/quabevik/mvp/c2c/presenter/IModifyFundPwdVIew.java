/*
 * Declares the callbacks that the fund password screen must implement to receive presenter
 * results.
 */
package com.quabevik.mvp.c2c.presenter;

import org.json.JSONObject;

public interface IModifyFundPwdVIew {

    void modifyFundPwdSuccess();

    void getGTCodeSuccess(JSONObject gtCode);

    void sendCodeSuccess();

    void fail(String msg);
}
