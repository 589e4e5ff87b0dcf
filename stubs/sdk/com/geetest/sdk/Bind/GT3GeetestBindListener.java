// Stand-in for the Geetest SDK's listener (com.geetest.sdk.Bind.GT3GeetestBindListener), which no
// registry serves: every callback is a no-op the app overrides as it needs.
package com.geetest.sdk.Bind;

import org.json.JSONObject;

import java.util.Map;

public abstract class GT3GeetestBindListener {
    /** 1 closed from the dialog, 2 cancelled, 3 back key. */
    public void gt3CloseDialog(int num) {
    }

    /** True when the app submits the captcha result itself. */
    public boolean gt3SetIsCustom() {
        return false;
    }

    public void gt3GetDialogResult(boolean status, String result) {
    }

    public void gt3GetDialogResult(String result) {
    }

    public void gt3DialogReady() {
    }

    public void gt3GeetestStatisticsJson(JSONObject jsonObject) {
    }

    public void gt3DialogOnError(String error) {
    }

    /** Extra parameters for the secondary validation, or null. */
    public Map<String, String> gt3SecondResult() {
        return null;
    }

    public void gt3DialogSuccessResult(String result) {
    }

    /** Extra query parameters for api1, or null. */
    public Map<String, String> gt3CaptchaApi1() {
        return null;
    }

    public void gt3FirstResult(JSONObject jsonObject) {
    }
}
