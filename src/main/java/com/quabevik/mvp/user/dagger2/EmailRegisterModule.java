/*
 * Provides the email registration presenter, creating an EmailRegisterPresenter from the
 * ApiService and the activity field inherited from BaseModule, which the constructor seeds with
 * the fragment.
 */
package com.quabevik.mvp.user.dagger2;

import com.quabevik.base.BaseModule;
import com.quabevik.data.ApiService;
import com.quabevik.mvp.user.presenter.EmailRegisterPresenter;
import com.quabevik.mvp.user.presenter.IEmailRegisterPresenter;
import com.quabevik.mvp.user.view.EmailRegisterFragment;
import com.quabevik.mvp.user.view.IEmailRegisterView;

import dagger.Provides;

/**
 * 邮箱注册
 */
@dagger.Module
public class EmailRegisterModule extends BaseModule<EmailRegisterFragment, IEmailRegisterView> {

    public EmailRegisterModule(EmailRegisterFragment view) {
        super(view);
    }

    /**
     * Not cached: each call builds a new presenter.
     */
    @Provides
    protected IEmailRegisterPresenter registerPresenter(ApiService apiService) {
        return new EmailRegisterPresenter(apiService, activity);
    }
}
