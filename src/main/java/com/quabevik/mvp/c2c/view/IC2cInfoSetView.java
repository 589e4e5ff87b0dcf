/*
 * Callbacks for saving user info: success or an error message.
 */
package com.quabevik.mvp.c2c.view;

public interface IC2cInfoSetView {
    void fail(String msg);
    void c2cUserInfoSaveSuccess();
}
