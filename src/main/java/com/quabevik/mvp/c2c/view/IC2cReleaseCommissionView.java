/*
 * Callbacks for a release request: success or an error message.
 */
package com.quabevik.mvp.c2c.view;

public interface IC2cReleaseCommissionView {
    void fail(String msg);
    void confirmBuySuccess();
}
