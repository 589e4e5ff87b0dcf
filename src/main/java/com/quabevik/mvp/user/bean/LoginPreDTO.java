package com.quabevik.mvp.user.bean;

/**
 * Body of api/user/prelogin: account, md5 password and the captcha answer.
 */
public class LoginPreDTO {

    /**
     * There is no constructor, so every field stays null until its setter runs. The password must
     * already be md5-hashed by the caller.
     */
    private String username;
    private String password;
    private String challenge;
    private String validate;
    private String seccode;
    private Integer status;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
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

    public Integer getStatus() {
        return status;
    }

    /**
     * This takes an int, so once set, status can never go back to null. Left unset, it stays null
     * in the request.
     */
    public void setStatus(int status) {
        this.status = status;
    }
}
