/*
 * Declares the payment-method requests that C2cPaySetModel implements: credential lookup, save and
 * edit, each in a plain and a bank variant. All reply through the given IC2cPaySetPresenter.
 */
package com.quabevik.mvp.c2c.model;

import com.quabevik.data.ApiService;
import com.quabevik.mvp.c2c.presenter.IC2cPaySetPresenter;

public interface IC2cPaySetModel {
    void getAppOSSParam(ApiService data, IC2cPaySetPresenter ic2cPaySetPresenter);

    /**
     * Only the positions bind to the implementation: in C2cPaySetModel the four strings after the
     * int become web title, account, image and remark, and the bank variant's five strings become
     * web title, user name, bank name, branch name and remark.
     */
    void savePayType(ApiService data, int i, String username, String remark, String wechat, String wechat1, IC2cPaySetPresenter ic2cPaySetPresenter);
    void saveBankPayType(ApiService data, int i, String username, String remark, String wechat, String wechat1, String wechat2, IC2cPaySetPresenter ic2cPaySetPresenter);
    void modifyBankPayType(ApiService data,int id, int i, String username, String remark, String wechat, String wechat1, String wechat2, IC2cPaySetPresenter ic2cPaySetPresenter);
    /**
     * C2cPaySetModel reads these positions as account, payType, title, name, image and the record
     * id.
     */
    void modifyPayType(ApiService data,String wechat, int i, String username, String remark,String wechat1,int id, IC2cPaySetPresenter ic2cPaySetPresenter);


}
