/*
 * Presenter contract for the search screen: requests to add or remove an option, plus success
 * callbacks.
 */
package com.quabevik.mvp.search.presenter;

public interface ISearchPresenter {
    void addOption(String coinMarketCode, Long id);
    void addOptionalSuccess();
    void cannelOptionalSuccess();
    void removeOption(String coinMarketCode);
}
