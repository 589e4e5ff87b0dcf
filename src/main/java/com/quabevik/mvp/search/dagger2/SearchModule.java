/*
 * Supplies the search screen's presenter to Dagger. The module is built around the search
 * activity, and each request creates a new SearchPresenter from the ApiService and the activity
 * field inherited from BaseModule.
 */
package com.quabevik.mvp.search.dagger2;

import com.quabevik.base.BaseModule;
import com.quabevik.data.ApiService;
import com.quabevik.mvp.search.presenter.ISearchPresenter;
import com.quabevik.mvp.search.presenter.SearchPresenter;
import com.quabevik.mvp.search.view.ISearchView;
import com.quabevik.mvp.search.view.SearchActivity;

import dagger.Module;
import dagger.Provides;

@Module
public class SearchModule extends BaseModule<SearchActivity, ISearchView> {

    public SearchModule(SearchActivity activity) {
        super(activity);
    }

    @Provides
    protected ISearchPresenter searchPresenter(ApiService apiService) {
        return new SearchPresenter(apiService, activity);
    }
}
