/*
 * Contract for loading activity-center data, with the result delivered asynchronously to the given
 * presenter rather than returned.
 */
package com.quabevik.mvp.mine.model;

import com.quabevik.data.ApiService;
import com.quabevik.mvp.mine.presenter.IActivityCenterPresenter;

public interface IActivityCenterModel {

    void getActivityData(ApiService apiService, IActivityCenterPresenter iActivityCenterPresenter);
}
