package com.quabevik.mvp.user.dagger2;

import com.quabevik.base.BaseComponent;
import com.quabevik.core.AppComponent;
import com.quabevik.mvp.user.presenter.IEmailRegisterPresenter;
import com.quabevik.mvp.user.view.EmailRegisterFragment;

import dagger.Component;

/**
 * 邮箱注册
 */
@Component(dependencies = AppComponent.class, modules = EmailRegisterModule.class)
public interface EmailRegisterComponent extends BaseComponent<EmailRegisterFragment, IEmailRegisterPresenter> {
}
