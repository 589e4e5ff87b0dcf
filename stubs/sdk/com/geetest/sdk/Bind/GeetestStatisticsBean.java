// Stand-in for the Geetest SDK's statistics record (com.geetest.sdk.Bind.GeetestStatisticsBean),
// which no registry serves: the status of each captcha step ("0" until it succeeds) and the ids.
package com.geetest.sdk.Bind;

public class GeetestStatisticsBean {
    private String api1Status = "0";
    private String typeStatus = "0";
    private String phpStatus = "0";
    private String ajaxStatus = "0";
    private String resultStatus = "0";
    private String resultValue = "";
    private String gt = "";
    private String challenge = "";
    private String success = "";

    public String getApi1Status() {
        return api1Status;
    }

    public void setApi1Status(String api1Status) {
        this.api1Status = api1Status;
    }

    public String getTypeStatus() {
        return typeStatus;
    }

    public void setTypeStatus(String typeStatus) {
        this.typeStatus = typeStatus;
    }

    public String getPhpStatus() {
        return phpStatus;
    }

    public void setPhpStatus(String phpStatus) {
        this.phpStatus = phpStatus;
    }

    public String getAjaxStatus() {
        return ajaxStatus;
    }

    public void setAjaxStatus(String ajaxStatus) {
        this.ajaxStatus = ajaxStatus;
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public void setResultStatus(String resultStatus) {
        this.resultStatus = resultStatus;
    }

    public String getResultValue() {
        return resultValue;
    }

    public void setResultValue(String resultValue) {
        this.resultValue = resultValue;
    }

    public String getGt() {
        return gt;
    }

    public void setGt(String gt) {
        this.gt = gt;
    }

    public String getChallenge() {
        return challenge;
    }

    public void setChallenge(String challenge) {
        this.challenge = challenge;
    }

    public String getSuccess() {
        return success;
    }

    public void setSuccess(String success) {
        this.success = success;
    }
}
