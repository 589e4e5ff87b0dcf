package com.quabevik.mvp.user.bean;

/**
 * Body of api/user/login: account, md5 password and the second verification code ("" when the
 * account has none).
 */
public class LoginDTO {

    private String username;
    private String password;
    private String code;

    /**
     * The password is stored as given, so the caller must md5-hash it first. The code should be ""
     * rather than null when the account has no second verification.
     */
    public LoginDTO(String username, String password, String code) {
        this.username = username;
        this.password = password;
        this.code = code;
    }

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

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
