/*
 * Supplies the ActivityCenterActivity to the injection graph and turns an ApiService into an
 * IActivityCenterPresenter bound to that activity.
 */
package com.quabevik.mvp.mine.dagger2;

import com.quabevik.base.BaseModule;
import com.quabevik.data.ApiService;
import com.quabevik.mvp.mine.presenter.ActivityCenterPresenter;
import com.quabevik.mvp.mine.presenter.IActivityCenterPresenter;
import com.quabevik.mvp.mine.view.ActivityCenterActivity;
import com.quabevik.mvp.mine.view.IActivityCenterView;

import dagger.Module;
import dagger.Provides;

@Module
public class ActivityCenterModule extends BaseModule<ActivityCenterActivity, IActivityCenterView> {
    public ActivityCenterModule(ActivityCenterActivity view) {
        super(view);
    }

    /**
     * Builds a fresh ActivityCenterPresenter on every call from apiService and the activity field
     * inherited from BaseModule; nothing here caches the result.
     */
    @Provides
    protected IActivityCenterPresenter activityCenterPresenter(ApiService apiService) {
        return new ActivityCenterPresenter(apiService,activity);
    }
}
