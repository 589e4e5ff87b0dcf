/*
 * Provides the finance presenter; the constructor hands the FinanceActivity to BaseModule, which
 * is typed with IFinanceView.
 */
package com.quabevik.mvp.mine.dagger2;

import com.quabevik.base.BaseModule;
import com.quabevik.data.ApiService;
import com.quabevik.mvp.mine.presenter.FinancePresenter;
import com.quabevik.mvp.mine.presenter.IFinancePresenter;
import com.quabevik.mvp.mine.view.FinanceActivity;
import com.quabevik.mvp.mine.view.IFinanceView;

import dagger.Provides;

@dagger.Module
public class FinanceModule extends BaseModule<FinanceActivity, IFinanceView> {

    public FinanceModule(FinanceActivity activity) {
        super(activity);
    }

    /**
     * Builds a new FinancePresenter on every call, from the supplied ApiService and the inherited
     * activity field.
     */
    @Provides
    protected IFinancePresenter financePresenter(ApiService apiService){
        return new FinancePresenter(apiService,activity);
    }
}
