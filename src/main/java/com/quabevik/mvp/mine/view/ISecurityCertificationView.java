/*
 * Callbacks for hiding the keyboard and popup and for reporting a password check result.
 */
package com.quabevik.mvp.mine.view;

public interface ISecurityCertificationView {
    void keyboardDiss();
    void popupWindowDismiss();
    void checkPasswordSuccess();
    void checkPasswordFail();
}
