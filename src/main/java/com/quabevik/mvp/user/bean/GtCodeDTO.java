package com.quabevik.mvp.user.bean;

/**
 * Body of api/gt/code: the account the captcha challenge is asked for.
 */
public class GtCodeDTO {

    /**
     * The field name is the JSON key sent, so it must stay username.
     */
    private String username;

    public GtCodeDTO(String username) {
        this.username = username;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
