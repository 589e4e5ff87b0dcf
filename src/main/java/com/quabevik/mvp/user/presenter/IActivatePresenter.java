/*
 * Declares account activation steps as request methods paired with result callbacks: sending an
 * email code, activating an account with a code, and fetching a GTCodeVO.
 */
package com.quabevik.mvp.user.presenter;

import com.quabevik.mvp.user.bean.GTCodeVO;
import com.quabevik.mvp.user.bean.SendCodeDTO;

/**
 * 账号激活的presenter
 */
public interface IActivatePresenter {
    void sendEmail(SendCodeDTO sendCodeDTO);
    void sendEmailSuccess();
    void activate(String account, String code);
    void activateSuccess();//激活成功
    void iActivateFail();
    void getGTCode(String account);
    void getGTCodeSuccess(GTCodeVO gtCodeVO);
}
