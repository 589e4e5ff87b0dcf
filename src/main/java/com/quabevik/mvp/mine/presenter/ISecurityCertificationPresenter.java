/*
 * Presenter contract: check a password by type, reporting success or failure.
 */
package com.quabevik.mvp.mine.presenter;

public interface ISecurityCertificationPresenter {


    void checkPassword(int type);

    void checkPasswordSuccess();

    void checkPasswordFail();

}
