/*
 * Relays activity-center data between a view and a model. getActivityData hands the API service
 * and this presenter to the model. The model reports back through getActivityDataSuccess or
 * errMessage, and each of those is forwarded unchanged to the view.
 */
package com.quabevik.mvp.mine.presenter;

import com.quabevik.data.ApiService;
import com.quabevik.mvp.mine.bean.ActivityCenterVO;
import com.quabevik.mvp.mine.model.ActivityCenterModel;
import com.quabevik.mvp.mine.model.IActivityCenterModel;
import com.quabevik.mvp.mine.view.ActivityCenterActivity;
import com.quabevik.mvp.mine.view.IActivityCenterView;

import java.util.List;

public class ActivityCenterPresenter implements IActivityCenterPresenter {

    private ApiService apiService;
    private IActivityCenterModel iActivityCenterModel;
    private IActivityCenterView iActivityCenterView;

    /**
     * Takes the concrete activity but keeps it only as the view interface; the model is created
     * here rather than injected, so each presenter owns its own model.
     */
    public ActivityCenterPresenter(ApiService apiService, ActivityCenterActivity iActivityCenterView) {

        this.apiService = apiService;
        this.iActivityCenterView = iActivityCenterView;
        iActivityCenterModel = new ActivityCenterModel();

    }


    @Override
    public void getActivityData() {

        iActivityCenterModel.getActivityData(apiService, this);

    }


    @Override
    public void getActivityDataSuccess(List<ActivityCenterVO.DataBean> list) {
        iActivityCenterView.getActivityDataSuccess(list);
    }


    @Override
    public void errMessage(String message) {

        iActivityCenterView.errMessage(message);

    }

}
