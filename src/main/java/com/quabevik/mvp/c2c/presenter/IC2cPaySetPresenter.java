/*
 * Declares the payment method setup contract: saving a new method, changing an existing one by id,
 * and fetching upload parameters whose values come back through getAppOSSParamSuccess.
 */
package com.quabevik.mvp.c2c.presenter;

public interface IC2cPaySetPresenter {
    void savePayType(int payType, String account, String name, String pwd, String bank, String current);

    void savePayTypeSuccess(String msg);

    void modifyPayType(String url, String name, int id, String no, String bank, int payType, String pwd);
    void modifyBankPayType(int id, int payType, String account, String bank, String pwd, String bankNo, String name);

    void getAppOSSParam(String buketName, int type, String moduleHeader, String pcPage, String pagePath);
    /**
     * Delivers the access key id, policy, signature and host as four separate strings, in that
     * order.
     */
    void getAppOSSParamSuccess(String OSSAccessKeyId, String policy, String Signature, String Host);

    void fail(String msg);

}
