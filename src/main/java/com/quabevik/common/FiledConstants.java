package com.quabevik.common;

/**
 * Keys of intent extras and bundle entries shared between screens.
 */
public class FiledConstants {

    /** A text passed to the next screen (a title, a message, a status). */
    public static final String CONTENT = "content";

    /** A bean (Serializable or Parcelable) passed to the next screen. */
    public static final String OBJECT = "object";

    /** A payment method code ("wxpay", "alipay", "bank"). */
    public static final String PAY_TYPE = "pay_type";
}
