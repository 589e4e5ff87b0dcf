/*
 * Holds the BindingPageActivity for the injection graph and maps an ApiService to an
 * IBindingPagePresenter for it.
 */
package com.quabevik.mvp.mine.dagger2;

import com.quabevik.base.BaseModule;
import com.quabevik.data.ApiService;
import com.quabevik.mvp.mine.presenter.BindingPagePresenter;
import com.quabevik.mvp.mine.presenter.IBindingPagePresenter;
import com.quabevik.mvp.mine.view.BindingPageActivity;
import com.quabevik.mvp.mine.view.IBindingPageView;

import dagger.Module;
import dagger.Provides;

@Module
public class BindingPageModule extends BaseModule<BindingPageActivity,IBindingPageView> {
    public BindingPageModule(BindingPageActivity view) {
        super(view);
    }

    /**
     * Each call creates a new BindingPagePresenter from apiService and the activity field
     * inherited from BaseModule; nothing here caches it.
     */
    @Provides
    protected IBindingPagePresenter bindPagePresenter(ApiService apiService) {
        return new BindingPagePresenter(apiService,activity);
    }
}
