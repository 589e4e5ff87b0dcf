package com.quabevik.mvp.c2c.bean;

/**
 * A new fund password (PUT api/user/payPassword): the SMS code and the md5 of the new password,
 * in the order ModifyFundPwdModel passes them.
 */
public class C2cModifyFundPWdDTO {
    private String code;
    private String pay_password;

    /**
     * Both arguments are Strings, so swapping code and pay_password at a call site still compiles.
     */
    public C2cModifyFundPWdDTO(String code, String pay_password) {
        this.code = code;
        this.pay_password = pay_password;
    }

    public String getCode() {
        return code;
    }

    public String getPay_password() {
        return pay_password;
    }
}
