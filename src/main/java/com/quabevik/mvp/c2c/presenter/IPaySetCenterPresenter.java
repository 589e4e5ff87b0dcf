/*
 * Declares the contract for switching one payment method on or off by id and pay type.
 */
package com.quabevik.mvp.c2c.presenter;

public interface IPaySetCenterPresenter {
    void paySwitch(int id,int payType,boolean status);

    void paySwitchSuccess();

    void fail(String msg);

}
