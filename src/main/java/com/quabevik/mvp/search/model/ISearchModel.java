/*
 * Contract for a model that adds or removes an option keyed by a coin market code, given the
 * ApiService to use and the presenter involved.
 */
package com.quabevik.mvp.search.model;

import com.quabevik.data.ApiService;
import com.quabevik.mvp.search.presenter.ISearchPresenter;

public interface ISearchModel {
    void addOption(ApiService service, String coinMarketCode, Long id, ISearchPresenter iSearchPresenter);
    void removeOption(ApiService service, String coinMarketCode, ISearchPresenter iSearchPresenter);
}
