/*
 * Supplies the home tab presenter: the constructor hands the activity to BaseModule, and
 * homePresenter pairs it with the injected ApiService.
 */
package com.quabevik.mvp.hometab.dagger2;

import com.quabevik.base.BaseModule;
import com.quabevik.data.ApiService;
import com.quabevik.mvp.hometab.presenter.HomeTabTabPresenter;
import com.quabevik.mvp.hometab.presenter.IHomeTabPresenter;
import com.quabevik.mvp.hometab.view.HomeTabActivity;
import com.quabevik.mvp.hometab.view.IHomeTabView;

import dagger.Module;
import dagger.Provides;

@Module
public class HomeTabModule extends BaseModule<HomeTabActivity, IHomeTabView> {

    public HomeTabModule(HomeTabActivity iHomeTabView) {
        super(iHomeTabView);
    }

    /**
     * Returns a new HomeTabTabPresenter on every call; activity is the field inherited from
     * BaseModule.
     */
    @Provides
    protected IHomeTabPresenter homePresenter(ApiService apiService){
        return new HomeTabTabPresenter(apiService,activity);
    }

}
