package com.quabevik.mvp.c2c.bean;

/**
 * A payment method to bind or edit (api/c2c/user/saveUserPay, modifyUserPay/{id}). The two
 * constructors take the values in the order C2cPaySetModel passes them: a QR type (wxpay, alipay)
 * with its image URL, or a bank card with bank and branch. pay_password is the md5 of the fund
 * password.
 */
public class SavePayTypeDTO {
    private String account_name;
    private int pay_type;
    private String card_num;
    private String bank;
    private String branch;
    private String img;
    private String pay_password;

    /**
     * pay_password comes third and card_num last; bank and branch stay null.
     */
    public SavePayTypeDTO(String account_name, int pay_type, String pay_password, String img, String card_num) {
        this.account_name = account_name;
        this.pay_type = pay_type;
        this.pay_password = pay_password;
        this.img = img;
        this.card_num = card_num;
    }

    /**
     * card_num comes third and pay_password last, the reverse of the other constructor; img stays
     * null. All are Strings, so a swap still compiles.
     */
    public SavePayTypeDTO(String account_name, int pay_type, String card_num, String bank, String branch, String pay_password) {
        this.account_name = account_name;
        this.pay_type = pay_type;
        this.card_num = card_num;
        this.bank = bank;
        this.branch = branch;
        this.pay_password = pay_password;
    }

    public String getAccount_name() {
        return account_name;
    }

    public int getPay_type() {
        return pay_type;
    }

    public String getCard_num() {
        return card_num;
    }

    public String getBank() {
        return bank;
    }

    public String getBranch() {
        return branch;
    }

    public String getImg() {
        return img;
    }

    public String getPay_password() {
        return pay_password;
    }
}
