/*
 * Callbacks from account activation: captcha parameters, activation result and email sent.
 */
package com.quabevik.mvp.user.view;

import org.json.JSONObject;

public interface IActivateView {

    void getGTCodeSuccess(JSONObject responseObj);

    void activateSuccess();

    void iActivateFail();

    void sendEmailSuccess();
    
}
