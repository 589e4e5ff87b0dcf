/*
 * Dagger module tied to one CandyActivity, which it passes to BaseModule; it supplies
 * ICandyPresenter by building a CandyPresenter from the graph's ApiService and that activity.
 */
package com.quabevik.mvp.activity.dagger2;

import com.quabevik.base.BaseModule;
import com.quabevik.data.ApiService;
import com.quabevik.mvp.activity.presenter.CandyPresenter;
import com.quabevik.mvp.activity.presenter.ICandyPresenter;
import com.quabevik.mvp.activity.view.CandyActivity;
import com.quabevik.mvp.activity.view.ICandyView;

import dagger.Module;
import dagger.Provides;

@Module
public class CandyModule extends BaseModule<CandyActivity,ICandyView> {

    public CandyModule(CandyActivity activity) {
        super(activity);
    }

    /**
     * There is no scope annotation, so every request for the presenter builds a new
     * CandyPresenter.
     */
    @Provides
    protected ICandyPresenter candyPresenter(ApiService apiService) {
        return new CandyPresenter(apiService, activity);
    }
}
