/*
 * Declares email registration as request methods paired with result callbacks: sending a code,
 * registering a UserDTO and fetching a GTCodeVO.
 */
package com.quabevik.mvp.user.presenter;

import com.quabevik.mvp.user.bean.GTCodeVO;
import com.quabevik.mvp.user.bean.SendCodeDTO;
import com.quabevik.mvp.user.bean.UserDTO;

/**
 * 注册接口
 */

public interface IEmailRegisterPresenter {
    void sendEmail(SendCodeDTO sendCodeDTO);
    void sendEmailSuccess();
    void sendEmailError(Throwable throwable);

    void registerSuccess();
    /**
     * Failure here carries a String, while sendEmailError receives the Throwable.
     */
    void registerFail(String string);
    void register(UserDTO UserDTO);

    void getGTCode(String phone);
    void getGTCodeSuccess(GTCodeVO gtCodeVO);
    void getGTCodeFail();
}
