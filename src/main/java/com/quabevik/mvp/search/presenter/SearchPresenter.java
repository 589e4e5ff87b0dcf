package com.quabevik.mvp.search.presenter;

import com.quabevik.data.ApiService;
import com.quabevik.mvp.search.model.ISearchModel;
import com.quabevik.mvp.search.model.SearchModel;
import com.quabevik.mvp.search.view.ISearchView;
import com.quabevik.mvp.search.view.SearchActivity;

/**
 * Adds or removes a favourite pair on the server for a logged-in user, then tells the view.
 */
public class SearchPresenter implements ISearchPresenter {
    private final ApiService apiService;
    private final ISearchView iSearchView;
    /**
     * Each presenter builds its own model.
     */
    private final ISearchModel iSearchModel = new SearchModel();

    public SearchPresenter(ApiService apiService, SearchActivity view) {
        this.apiService = apiService;
        this.iSearchView = view;
    }

    /**
     * The logged-in user and the id go into the request the model builds.
     */
    @Override
    public void addOption(String coinMarketCode, Long id) {
        iSearchModel.addOption(apiService, coinMarketCode, id, this);
    }

    @Override
    public void addOptionalSuccess() {
        // Success callbacks only forward to the view; failures never reach here.
        iSearchView.addOptionalSuccess();
    }

    @Override
    public void cannelOptionalSuccess() {
        iSearchView.cannelOptionalSuccess();
    }

    @Override
    public void removeOption(String coinMarketCode) {
        iSearchModel.removeOption(apiService, coinMarketCode, this);
    }
}
