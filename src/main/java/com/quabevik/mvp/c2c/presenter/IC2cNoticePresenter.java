package com.quabevik.mvp.c2c.presenter;

import com.quabevik.mvp.c2c.bean.C2cNotice;

import java.util.List;

/**
 * Presenter contract for C2C notices. It can clear all notices or remove a single one by id.
 */
public interface IC2cNoticePresenter {

    /**
     * 获取通知消息
     * @param type
     */
    void getC2cNotice(int type);
    /**
     * 获取通知消息成功
     * @param c2cNoticeData
     */
    void getC2cNoticeSuccess(List<C2cNotice.DataBean> c2cNoticeData);

    /**
     * 清除通知
     */
    void clearNotice();

    /**
     * 清除通知
     * @param id
     */
    void removeNotice(int id);

    /**
     * 清除通知成功
     */
    void clearNoticeSuccess();
}
