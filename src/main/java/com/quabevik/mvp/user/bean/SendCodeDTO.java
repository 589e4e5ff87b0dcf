package com.quabevik.mvp.user.bean;

/**
 * Body of the code senders (api/codeSend, api/sms/sender, api/app/user/activate/sender): the
 * captcha answer, what the code is for and where it goes (an e-mail address or a phone number).
 */
public class SendCodeDTO {

    /**
     * challenge, validate and seccode carry the solved captcha and go together; UserDTO carries
     * the same three.
     */
    private String challenge;
    private String validate;
    private String seccode;
    /**
     * Says what the code is for. The sender endpoint is fixed by the calling model (sendCode,
     * sendTelCode, sendActivateEmail), not by this field or by carrier.
     */
    private GtCodeTypeEnum code_type;
    /**
     * Boxed, so it stays null until setStatus is called. The setter takes int, so once set it
     * cannot go back to null.
     */
    private Integer status;
    /** The e-mail address or phone number the code is sent to. */
    private String username;
    /** "EMAIL" or "TEL". */
    private String carrier;
    /** "+86"; only with carrier TEL. */
    private String country_code;

    public String getChallenge() {
        return challenge;
    }

    public void setChallenge(String challenge) {
        this.challenge = challenge;
    }

    public String getValidate() {
        return validate;
    }

    public void setValidate(String validate) {
        this.validate = validate;
    }

    public String getSeccode() {
        return seccode;
    }

    public void setSeccode(String seccode) {
        this.seccode = seccode;
    }

    public GtCodeTypeEnum getCode_type() {
        return code_type;
    }

    public void setCode_type(GtCodeTypeEnum code_type) {
        this.code_type = code_type;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getCarrier() {
        return carrier;
    }

    public void setCarrier(String carrier) {
        this.carrier = carrier;
    }

    public String getCountry_code() {
        return country_code;
    }

    public void setCountry_code(String country_code) {
        this.country_code = country_code;
    }
}
