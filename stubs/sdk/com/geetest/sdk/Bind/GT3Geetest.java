// Stand-in for the Geetest SDK's captcha client (com.geetest.sdk.Bind.GT3Geetest), which no
// registry serves. There is no Geetest service here, so the steps answer locally: api1 is the JSON
// the app got from its own server (gt, challenge, success), the type and get steps answer with no
// test types and no extra servers, and the ajax step passes the user without an interactive test,
// giving validate = md5(challenge) for that challenge. Whether that answer is accepted is decided
// by the app's server, which checks it against the challenge it issued. There is no secondary
// validation service (submitPostData fails), and api1 from a query string has no service to ask.
package com.geetest.sdk.Bind;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.net.CookieManager;
import java.util.Map;

public class GT3Geetest {

    /** Reports a failed request of the captcha client. */
    public interface GeetestListener {
        void onError(String code, String error);
    }

    private final String lang;
    private final CookieManager cookieManager = new CookieManager();
    private GeetestListener listener;
    private int timeout = 10000;

    private volatile String gt;
    private volatile String challenge;
    private volatile boolean success;
    private volatile String result;
    private volatile String validate;

    public GT3Geetest(String gt, String appkey, String lang) {
        this.gt = gt;
        this.lang = lang;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    public void setGeetestListener(GeetestListener listener) {
        this.listener = listener;
    }

    public CookieManager getCookieManager() {
        return cookieManager;
    }

    /** api1 from the app's own server: {success, challenge, gt, new_captcha}; null without a challenge. */
    public JSONObject check2Server(JSONObject api1) {
        if (api1 == null || api1.optString("challenge", "").isEmpty()) {
            return null;
        }
        gt = api1.optString("gt", gt);
        challenge = api1.optString("challenge");
        Object flag = api1.opt("success");
        success = flag instanceof Boolean ? (Boolean) flag : api1.optInt("success", 0) == 1;
        return api1;
    }

    /** api1 fetched with a query string: no captcha service in this build, so no answer. */
    public JSONObject check2Server(String query) {
        return null;
    }

    /** The test types and their aspect ratios: none, as no interactive test is offered. */
    public JSONObject gettypeServer() {
        try {
            JSONObject data = new JSONObject();
            data.put("aspect_radio", new JSONObject());
            JSONObject answer = new JSONObject();
            answer.put("data", data);
            return answer;
        } catch (JSONException e) {
            return null;
        }
    }

    /** The "get" step: no logo and no extra servers. */
    public JSONObject getphpServer() {
        try {
            JSONObject answer = new JSONObject();
            answer.put("logo", false);
            answer.put("api_server", "");
            answer.put("static_servers", "");
            return answer;
        } catch (JSONException e) {
            return null;
        }
    }

    public boolean getlogo() {
        return false;
    }

    public String getApi_server() {
        return "";
    }

    public String getStatic_servers() {
        return "";
    }

    /** The "ajax" step: passes the user without a test, with validate = md5(challenge). */
    public JSONObject getajaxServer(String phoneInfo, String senMsg, String light) {
        if (challenge == null) {
            return null;
        }
        result = "success";
        validate = GT3GeetestUtilsBind.md5(challenge);
        try {
            JSONObject answer = new JSONObject();
            answer.put("result", result);
            answer.put("validate", validate);
            return answer;
        } catch (JSONException e) {
            return null;
        }
    }

    public String getResult() {
        return result;
    }

    public String getSlide() {
        return "slide";
    }

    public String getValidate() {
        return validate;
    }

    /** Secondary validation through the captcha service: there is none in this build. */
    public String submitPostData(Map<String, String> params, String encode) throws IOException {
        throw new IOException("no secondary validation service in this build");
    }

    public String getGt() {
        return gt;
    }

    public String getChallenge() {
        return challenge;
    }

    public boolean getSuccess() {
        return success;
    }
}
