/*
 * Dagger module for WithdrawalDetailActivity that provides IWithdrawalDetailPresenter as a new
 * WithdrawalDetailPresenter, built from the injected ApiService and BaseModule's inherited
 * activity field.
 */
package com.quabevik.mvp.mine.dagger2;

import com.quabevik.base.BaseModule;
import com.quabevik.data.ApiService;
import com.quabevik.mvp.mine.presenter.IWithdrawalDetailPresenter;
import com.quabevik.mvp.mine.presenter.WithdrawalDetailPresenter;
import com.quabevik.mvp.mine.view.IWithdrawalDetailView;
import com.quabevik.mvp.mine.view.WithdrawalDetailActivity;

import dagger.Module;
import dagger.Provides;

@Module
public class WithdrawalDetailModule extends BaseModule<WithdrawalDetailActivity,IWithdrawalDetailView>{

    /**
     * The activity is handed to BaseModule, and iWithdrawalDetailPresenter reads it back through
     * the activity field.
     */
    public WithdrawalDetailModule(WithdrawalDetailActivity withdrawalDetailActivity) {
        super(withdrawalDetailActivity);
    }

    /**
     * ApiService comes from the component graph, and each call constructs a separate presenter.
     */
    @Provides
    protected IWithdrawalDetailPresenter iWithdrawalDetailPresenter(ApiService apiService){
        return new WithdrawalDetailPresenter(apiService,activity);
    }
}
