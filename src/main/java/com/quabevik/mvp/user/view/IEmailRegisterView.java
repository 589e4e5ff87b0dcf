/*
 * Callbacks the email registration presenter makes into its view, covering captcha, code sending
 * and registration outcomes.
 */
package com.quabevik.mvp.user.view;

import org.json.JSONObject;

public interface IEmailRegisterView {

    void getEmailGTCodeSuccess(JSONObject responseObj);

    void sendEmailSuccess();

    void sendEmailError(Throwable throwable);

    void registerSuccess();

    void registerFail(String errorCode);

    void getGTCodeFail();

}
