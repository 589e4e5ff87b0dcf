/*
 * Dagger module for SetCenterActivity that provides ISecurityCertificationPresenter as a new
 * SecurityCertificationPresenter, built from the injected ApiService and BaseModule's inherited
 * activity field.
 */
package com.quabevik.mvp.mine.dagger2;

import com.quabevik.base.BaseModule;
import com.quabevik.data.ApiService;
import com.quabevik.mvp.mine.presenter.ISecurityCertificationPresenter;
import com.quabevik.mvp.mine.presenter.SecurityCertificationPresenter;
import com.quabevik.mvp.mine.view.ISecurityCertificationView;
import com.quabevik.mvp.mine.view.SetCenterActivity;

import dagger.Module;
import dagger.Provides;

@Module
public class SecurityCertificationModule extends BaseModule<SetCenterActivity, ISecurityCertificationView>{

    /**
     * The activity goes to BaseModule, and bindPagePresenter reads it back through the activity
     * field.
     */
    public SecurityCertificationModule(SetCenterActivity activity) {
        super(activity);
    }

    /**
     * ApiService is resolved from the component's dependencies, and a new presenter is created on
     * each call.
     */
    @Provides
    protected ISecurityCertificationPresenter bindPagePresenter(ApiService apiService){
        return new SecurityCertificationPresenter(apiService,activity);
    }
}
