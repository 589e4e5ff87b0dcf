/*
 * Callbacks a view implements to receive activity-center data or an error message.
 */
package com.quabevik.mvp.mine.view;

import com.quabevik.mvp.mine.bean.ActivityCenterVO;

import java.util.List;

public interface IActivityCenterView {
    void errMessage(String message);
    void getActivityDataSuccess(List<ActivityCenterVO.DataBean> data);
}
