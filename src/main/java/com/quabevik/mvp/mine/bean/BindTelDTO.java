/*
 * Groups the tel, pass_code and country_code strings given to the constructor; the getters and
 * setters pass values straight through without validation, so nulls and empty strings stay
 * unchanged.
 */
package com.quabevik.mvp.mine.bean;

public class BindTelDTO {
    private String tel;
    private String pass_code;
    private String country_code;

    public BindTelDTO(String tel, String pass_code, String country_code) {
        this.tel = tel;
        this.pass_code = pass_code;
        this.country_code = country_code;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getPass_code() {
        return pass_code;
    }

    public void setPass_code(String pass_code) {
        this.pass_code = pass_code;
    }
}
