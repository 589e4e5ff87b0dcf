/*
 * Callbacks for toggling a pay setting: success or an error message.
 */
package com.quabevik.mvp.c2c.view;

public interface IPaySetCenterView {
    void paySwitchSuccess();
    void fail(String msg);
}
