/*
 * Callbacks a presenter uses to report appeal submission, image upload failure and errors.
 */
package com.quabevik.mvp.c2c.view;

public interface IC2cAppealView {
    void fail(String msg);
    void submitSuccess();
    void uploadImhFail();
}
