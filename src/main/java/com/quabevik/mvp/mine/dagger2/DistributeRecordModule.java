/*
 * Provides the distribute-record presenter. The constructor passes the DistributeRecordActivity to
 * BaseModule, which is parameterised with that activity type and IDistributeRecordView.
 */
package com.quabevik.mvp.mine.dagger2;

import com.quabevik.base.BaseModule;
import com.quabevik.data.ApiService;
import com.quabevik.mvp.mine.presenter.DistributeRecordPresenter;
import com.quabevik.mvp.mine.presenter.IDistributeRecordPresenter;
import com.quabevik.mvp.mine.view.DistributeRecordActivity;
import com.quabevik.mvp.mine.view.IDistributeRecordView;

import dagger.Provides;

@dagger.Module
public class DistributeRecordModule extends BaseModule<DistributeRecordActivity, IDistributeRecordView>{
    public DistributeRecordModule(DistributeRecordActivity activity) {
        super(activity);
    }
    /**
     * Each call constructs a new DistributeRecordPresenter from the given ApiService and the
     * activity field inherited from BaseModule.
     */
    @Provides
    protected IDistributeRecordPresenter distributeRecordPresenter(ApiService apiService){
        return new DistributeRecordPresenter(apiService,activity);
    }
}
