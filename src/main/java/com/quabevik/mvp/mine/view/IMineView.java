/*
 * Callbacks through which the mine view receives its results: bound receivable types, all pay
 * types, C2C user data, the identify status, and a boolean for the C2C notice status.
 */
package com.quabevik.mvp.mine.view;

import com.quabevik.mvp.c2c.bean.C2cUserReceivablesTypeVO;
import com.quabevik.mvp.c2c.bean.C2cUserVO;
import com.quabevik.mvp.c2c.bean.PayTypeVO;
import com.quabevik.mvp.mine.bean.IdentifyStatus;

import java.util.List;

public interface IMineView {

    void getBindedPayTypeSuccess(List<C2cUserReceivablesTypeVO.DataBean> payTypeVOList);
    void getAllPayTypeSuccess(List<PayTypeVO.DataBean> payTypeVOList);
    void getC2cUserInfoSuccess(C2cUserVO.DataBean data);
    void getIdentifyStatusSuccess(IdentifyStatus identifyStatus);
    void setC2cNoticeStatus(boolean result);
}
