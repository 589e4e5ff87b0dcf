package com.quabevik.mvp.user.bean;

/**
 * What a verification code is for (SendCodeDTO.code_type); Gson sends the constant's name.
 */
public enum GtCodeTypeEnum {
    /** Registration */
    REGISTER,
    /** Password recovery */
    FORGET_PASSWORD,
    /** Changing the fund (payment) password */
    MODIFY_PAY_PASSWORD,
    /** Account activation */
    ACTIVATE,
    /** Binding a phone number */
    BIND_TEL,
    /** Binding an e-mail address */
    BIND_EMAIL,
    /** Switching a second login verification on or off */
    SWITCH_VERIFICATION
}
