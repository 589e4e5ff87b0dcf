/*
 * Callbacks for a login validation view: hiding the keyboard and dialog, a received JSON object,
 * code sent and entered events, status switch results, and failures.
 */
package com.quabevik.mvp.mine.view;

import org.json.JSONObject;

public interface ILoginValidationView {
    void keyboardDiss();
    void dialogDismiss();
    void getGTCodeSuccess(JSONObject jsonObject);
    void sendCodeSuccess();
    void inputCodeComplete();
    void switchStatusSuccess();
    void switchStatusFail(String msg);
    void failMessage(String msg);
}
