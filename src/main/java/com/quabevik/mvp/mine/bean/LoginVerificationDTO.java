package com.quabevik.mvp.mine.bean;

/**
 * Body of the second-verification switches (PUT api/user/safe/tel, google, email): status 1 on,
 * 0 off, with the code that proves the caller holds the phone, authenticator or mailbox.
 */
public class LoginVerificationDTO {
    /**
     * 1 turns the verification on and 0 turns it off.
     */
    private int status;
    private String code;

    public LoginVerificationDTO(int status, String code) {
        this.status = status;
        this.code = code;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
