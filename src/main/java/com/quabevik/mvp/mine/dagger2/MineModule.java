/*
 * Dagger module for MineFragment that provides IMinePresenter as a new MinePresenter, built from
 * the injected ApiService and the inherited activity field of BaseModule.
 */
package com.quabevik.mvp.mine.dagger2;

import com.quabevik.base.BaseModule;
import com.quabevik.data.ApiService;
import com.quabevik.mvp.mine.presenter.IMinePresenter;
import com.quabevik.mvp.mine.presenter.MinePresenter;
import com.quabevik.mvp.mine.view.IMineView;
import com.quabevik.mvp.mine.view.MineFragment;

import dagger.Module;
import dagger.Provides;

@Module
public class MineModule extends BaseModule<MineFragment, IMineView> {

    /**
     * The fragment goes to the BaseModule constructor, and the presenter is later built from the
     * activity field.
     */
    public MineModule(MineFragment mineFragment){
        super(mineFragment);
    }

    @Provides
    protected IMinePresenter minePresenter(ApiService apiService){
        return new MinePresenter(apiService,activity);
    }
}
