/*
 * Declares the Dagger component for the search screen; it combines the app-wide AppComponent with
 * SearchModule and injects SearchActivity with its presenter.
 */
package com.quabevik.mvp.search.dagger2;

import com.quabevik.base.BaseComponent;
import com.quabevik.core.AppComponent;
import com.quabevik.mvp.search.presenter.ISearchPresenter;
import com.quabevik.mvp.search.view.SearchActivity;

import dagger.Component;

@Component(dependencies = AppComponent.class, modules = SearchModule.class)
public interface SearchComponent extends BaseComponent<SearchActivity, ISearchPresenter> {

}
