package com.quabevik.mvp.user.presenter;

import com.quabevik.mvp.mine.bean.PhoneCountryNumVO;
import com.quabevik.mvp.user.bean.GTCodeVO;
import com.quabevik.mvp.user.bean.SendCodeDTO;
import com.quabevik.mvp.user.bean.UserDTO;
import com.quabevik.mvp.user.bean.UserVerifyVO;

import java.util.ArrayList;

/**
 * Forgot password (account check, code, new password) and change password (old, new, confirm).
 * Passwords come in as typed and are sent md5 hashed.
 */
public interface ISetPwdPresenter {

    /**
     * Loads the phone country list, which comes back through getPhoneCountrySuccess.
     */
    void getCountery();
    void getPhoneCountrySuccess(ArrayList<PhoneCountryNumVO.DataBean> list);

    void getGTCode(String account);
    void getGTCodeSuccess(GTCodeVO gtCodeVO);

    /**
     * On success, the reset token and username are put into the application for the steps that
     * follow.
     */
    void checkUser(UserDTO userDTO);
    void checkUserSuccess(UserVerifyVO.DataBean data);

    void sendEmail(SendCodeDTO sendCodeDTO);
    void sendEmailSuccess();
    void sendEmailError(String code);

    /**
     * user is the checkUser answer and may be null. pwd is hashed and sent as both password and
     * re_password.
     */
    void forgetPwdComplete(UserVerifyVO.DataBean user, String pwd, String code);
    void forgetPwdCompleteSuccess();
    void forgetPwdCompleteError(String code);

    void confirmResetPwd(String oldPwd, String newPwd, String confirmPwd);
    void confirmResetPwdSuccess();
    void confirmResetPwdError(String code);

    /**
     * A null code shows the generic failure text.
     */
    void failMessage(String code);
}
