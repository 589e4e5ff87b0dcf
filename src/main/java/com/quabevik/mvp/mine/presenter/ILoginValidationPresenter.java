/*
 * Login-verification presenter contract: send codes, switch a verification type on or off, and
 * receive challenge, switch and failure results.
 */
package com.quabevik.mvp.mine.presenter;

import com.quabevik.mvp.user.bean.GTCodeVO;
import com.quabevik.mvp.user.bean.SendCodeDTO;

public interface ILoginValidationPresenter {


    void getGTCodeSuccess(GTCodeVO gtCodeVO);

    void sendCode(SendCodeDTO sendCodeDTO);

    void sendCodeSuccess();

    void switchVerification(int type, boolean isOpen);

    void switchStatusSuccess();

    void jumpCheckDialoh(int type);

    void switchStatusFail(String message);

    void failMessage(String contents);

}
