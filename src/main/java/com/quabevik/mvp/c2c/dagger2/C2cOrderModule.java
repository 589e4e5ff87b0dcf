/*
 * Provides the order presenter for C2cOrderFragment by building a C2cOrderFragmentPresenter from
 * the injected ApiService and BaseModule's inherited activity field.
 */
package com.quabevik.mvp.c2c.dagger2;

import com.quabevik.base.BaseModule;
import com.quabevik.data.ApiService;
import com.quabevik.mvp.c2c.presenter.C2cOrderFragmentPresenter;
import com.quabevik.mvp.c2c.presenter.IC2cOrderFragmentPresenter;
import com.quabevik.mvp.c2c.view.C2cOrderFragment;
import com.quabevik.mvp.c2c.view.IC2cOrderFragmentView;

import dagger.Provides;

@dagger.Module
public class C2cOrderModule extends BaseModule<C2cOrderFragment, IC2cOrderFragmentView> {

    /**
     * Because the constructor takes the fragment, the component's builder must be given this
     * module.
     */
    public C2cOrderModule(C2cOrderFragment mvpView) {
        super(mvpView);
    }

    @Provides
    protected IC2cOrderFragmentPresenter c2cOrderPresenter(ApiService apiService) {
        return new C2cOrderFragmentPresenter(apiService, activity);
    }
}
