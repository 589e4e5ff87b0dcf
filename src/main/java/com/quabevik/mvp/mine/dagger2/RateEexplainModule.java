/*
 * Dagger module for RateExplainActivity that provides IRateExplainPresenter as a new
 * RateExplainPresenter, built from the injected ApiService and BaseModule's inherited activity
 * field.
 */
package com.quabevik.mvp.mine.dagger2;

import com.quabevik.base.BaseModule;
import com.quabevik.data.ApiService;
import com.quabevik.mvp.mine.presenter.IRateExplainPresenter;
import com.quabevik.mvp.mine.presenter.RateExplainPresenter;
import com.quabevik.mvp.mine.view.IRateExplainView;
import com.quabevik.mvp.mine.view.RateExplainActivity;

import dagger.Module;
import dagger.Provides;

@Module
public class RateEexplainModule extends BaseModule<RateExplainActivity,IRateExplainView> {

    /**
     * The activity passed here goes to BaseModule, so the module belongs to one activity instance.
     */
    public RateEexplainModule(RateExplainActivity rateExplainActivity){
        super(rateExplainActivity);
    }

    /**
     * Dagger supplies the ApiService argument from the component's graph.
     */
    @Provides
    protected IRateExplainPresenter irateExplainPresenter(ApiService apiService){
        return new RateExplainPresenter(apiService,activity);
    }
}
