/*
 * Callbacks for a buy confirmation: a URL on success or an error message.
 */
package com.quabevik.mvp.c2c.view;

public interface IC2cBuyView {
    void confirmSuccess(String url);
    void fail(String msg);
}
