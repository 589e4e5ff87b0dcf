package com.quabevik.mvp.c2c.bean;

/**
 * The C2C profile (POST api/c2c/user/saveNickname): nickname and the md5 of the fund password;
 * the phone binding of BindingPageActivity (type 4) adds its country code, phone and invite code.
 */
public class SaveUserDTO {
    private String nickname;
    private String pay_password;
    private String country_code;
    private String tel;
    private String invite_code;

    /**
     * Leaves country_code, tel and invite_code null; this form carries only the nickname and fund
     * password.
     */
    public SaveUserDTO(String nickname, String pay_password) {
        this.nickname = nickname;
        this.pay_password = pay_password;
    }

    /**
     * Carries the phone binding fields as well. Every value is stored as given, with no check for
     * null or empty.
     */
    public SaveUserDTO(String nickname, String pay_password, String country_code, String tel, String invite_code) {
        this.nickname = nickname;
        this.pay_password = pay_password;
        this.country_code = country_code;
        this.tel = tel;
        this.invite_code = invite_code;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPay_password() {
        return pay_password;
    }

    public String getCountry_code() {
        return country_code;
    }

    public String getTel() {
        return tel;
    }

    public String getInvite_code() {
        return invite_code;
    }
}
