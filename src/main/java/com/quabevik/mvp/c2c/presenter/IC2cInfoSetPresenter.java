package com.quabevik.mvp.c2c.presenter;

import android.text.Editable;

/**
 * Presenter contract for saving a normal user's C2C profile.
 */
public interface IC2cInfoSetPresenter {
    /**
     * 失败
     * @param msg
     */
    void fail(String msg);
    /**
     * 普通用户设置c2c信息
     * @param szNickName  昵称
     * @param szWeixin  微信
     * @param szBillingPassword
     */
    void c2cUserInfoSave(Editable szNickName, Editable szWeixin, Editable szBillingPassword);
    /**
     * 保存c2c信息成功
     */
    void c2cUserInfoSaveSuccess();
}
