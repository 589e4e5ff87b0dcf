package com.quabevik.mvp.user.bean;

/**
 * Account request body (register, activate, app login, user check, password changes). Passwords
 * are sent as Utils.md5 of what the user typed; fields left null are not sent.
 */
public class UserDTO {

    /**
     * The e-mail address or phone number. Activation sets only this and pass_code.
     */
    private String username;
    private String password;
    /**
     * Repeats password and is hashed the same way, so equal typed passwords give equal strings.
     */
    private String re_password;
    /** The current password, when changing it (api/user/password). */
    private String old_password;
    /**
     * Boxed, so it stays null, and is not sent, until setStatus is called.
     */
    private Integer status;
    /**
     * Captcha answer fields, filled as in SendCodeDTO.
     */
    private String challenge;
    private String validate;
    private String seccode;
    /** The verification code. */
    private String pass_code;
    private String invitor_id;
    private String user_from;
    /** "EMAIL" or "TEL". */
    private String register_type;
    /** "+86", with register_type TEL. */
    private String country_code;
    private String token_type;
    /** The token api/user/userVerify handed out, for api/user/forget/password. */
    private String token;

    public String getUsername() {
        return username;
    }

    /**
     * Also what requestToken sends, read from QuabevikApplication rather than from a form.
     */
    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getRe_password() {
        return re_password;
    }

    public void setRe_password(String re_password) {
        this.re_password = re_password;
    }

    public String getOld_password() {
        return old_password;
    }

    public void setOld_password(String old_password) {
        this.old_password = old_password;
    }

    public Integer getStatus() {
        return status;
    }

    /**
     * Takes a primitive, so status cannot be put back to null once set.
     */
    public void setStatus(int status) {
        this.status = status;
    }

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

    public String getPass_code() {
        return pass_code;
    }

    public void setPass_code(String pass_code) {
        this.pass_code = pass_code;
    }

    public String getInvitor_id() {
        return invitor_id;
    }

    public void setInvitor_id(String invitor_id) {
        this.invitor_id = invitor_id;
    }

    public String getUser_from() {
        return user_from;
    }

    public void setUser_from(String user_from) {
        this.user_from = user_from;
    }

    public String getRegister_type() {
        return register_type;
    }

    public void setRegister_type(String register_type) {
        this.register_type = register_type;
    }

    public String getCountry_code() {
        return country_code;
    }

    public void setCountry_code(String country_code) {
        this.country_code = country_code;
    }

    public String getToken_type() {
        return token_type;
    }

    public void setToken_type(String token_type) {
        this.token_type = token_type;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
