/*
 * Success and failure callbacks for the identity input view.
 */
package com.quabevik.mvp.mine.view;

public interface IIdentityInputView {
    void identitySuccess();
    void identityFail();
}
