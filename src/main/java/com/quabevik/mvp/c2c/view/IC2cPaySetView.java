/*
 * Callbacks for saving a pay type: a success message or an error message.
 */
package com.quabevik.mvp.c2c.view;

public interface IC2cPaySetView {
    void savePayTypeSuccess(String msg);
    void fail(String msg);
}
