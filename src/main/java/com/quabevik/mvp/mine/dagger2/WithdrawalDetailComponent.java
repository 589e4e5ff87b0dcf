/*
 * Dagger component for WithdrawalDetailActivity that combines what AppComponent exposes with
 * WithdrawalDetailModule, and gets its members from BaseComponent typed on that activity and
 * IWithdrawalDetailPresenter.
 */
package com.quabevik.mvp.mine.dagger2;

import com.quabevik.base.BaseComponent;
import com.quabevik.core.AppComponent;
import com.quabevik.mvp.mine.presenter.IWithdrawalDetailPresenter;
import com.quabevik.mvp.mine.view.WithdrawalDetailActivity;

import dagger.Component;

@Component(dependencies = AppComponent.class,modules = WithdrawalDetailModule.class)
public interface WithdrawalDetailComponent extends BaseComponent<WithdrawalDetailActivity, IWithdrawalDetailPresenter>{
}
