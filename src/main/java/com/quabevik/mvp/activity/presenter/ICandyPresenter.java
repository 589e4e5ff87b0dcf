/*
 * Requests and callbacks of the candy screen's presenter. Request methods start model calls, and
 * the model calls the Success methods and errMessage when its asynchronous responses arrive.
 */
package com.quabevik.mvp.activity.presenter;

import com.quabevik.mvp.activity.bean.CandyNotcieVO;
import com.quabevik.mvp.activity.bean.CandyVO;
import com.quabevik.mvp.mine.bean.IdentifyStatus;

import java.util.List;

public interface ICandyPresenter {
    void getCandyData();
    void errMessage(String content);
    void getCandyDataSuccess(CandyVO.DataBean list);
    void getCandyNotice();
    void getCandyNoticeSuccess(List<CandyNotcieVO.DataBean> list);
    void addCandySuccess();
    void addCandy(int id,int position);
    void getIdentifyStatus();
    void getIdentifyStatusSuccess(IdentifyStatus json);
}
