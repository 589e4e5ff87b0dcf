/*
 * Presenter contract: request activity data, then receive the resulting list or an error message.
 */
package com.quabevik.mvp.mine.presenter;

import com.quabevik.mvp.mine.bean.ActivityCenterVO;

import java.util.List;

public interface IActivityCenterPresenter {


    void getActivityData();

    void getActivityDataSuccess(List<ActivityCenterVO.DataBean> list);

    void errMessage(String message);


}
