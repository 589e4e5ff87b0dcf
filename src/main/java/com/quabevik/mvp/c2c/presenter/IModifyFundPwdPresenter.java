/*
 * Declares the fund password change contract: get challenge data, send a verification code, then
 * submit the new password, each with a success callback.
 */
package com.quabevik.mvp.c2c.presenter;

import com.quabevik.mvp.user.bean.GTCodeVO;

import org.json.JSONObject;

public interface IModifyFundPwdPresenter {
    void modifyFundPwd(String newPwd, String pwd);

    /**
     * Receives the captcha result JSON that the presenter turns into a send-code request.
     */
    void sendCode(JSONObject jsonObject);

    void getGTCode();

    void modifyFundPwdSuccess();

    void getGTCodeSuccess(GTCodeVO gtCodeVO);

    void sendCodeSuccess();

    void fail(String msg);
}
