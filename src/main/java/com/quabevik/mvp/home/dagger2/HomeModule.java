/*
 * Supplies the home presenter: the module wraps a HomeFragment passed to its superclass, and its
 * provider method pairs the injected ApiService with the inherited activity field.
 */
package com.quabevik.mvp.home.dagger2;

import com.quabevik.base.BaseModule;
import com.quabevik.data.ApiService;
import com.quabevik.mvp.home.presenter.HomePresenter;
import com.quabevik.mvp.home.presenter.IHomePresenter;
import com.quabevik.mvp.home.view.HomeFragment;
import com.quabevik.mvp.home.view.IHomeView;

import dagger.Module;
import dagger.Provides;

@Module
public class HomeModule extends BaseModule<HomeFragment,IHomeView> {

    public HomeModule(HomeFragment fragment) {
        super(fragment);
    }

    /**
     * Each call builds a new HomePresenter.
     */
    @Provides
    protected IHomePresenter homePresenter(ApiService apiService) {
        return new HomePresenter(apiService,activity);
    }
}
