/*
 * Callbacks for a notice list: loaded notices, and confirmation that they were cleared.
 */
package com.quabevik.mvp.c2c.view;

import com.quabevik.mvp.c2c.bean.C2cNotice;

import java.util.List;

public interface IC2cNoticeView {
    void getC2cNoticeSuccess(List<C2cNotice.DataBean> data);
     void clearNoticeSuccess();
}
