/*
 * Dagger component for SetCenterActivity that combines AppComponent's bindings with
 * SecurityCertificationModule, and gets its members from BaseComponent typed on that activity and
 * ISecurityCertificationPresenter.
 */
package com.quabevik.mvp.mine.dagger2;

import com.quabevik.base.BaseComponent;
import com.quabevik.core.AppComponent;
import com.quabevik.mvp.mine.presenter.ISecurityCertificationPresenter;
import com.quabevik.mvp.mine.view.SetCenterActivity;

import dagger.Component;

@Component(dependencies = AppComponent.class,modules = SecurityCertificationModule.class)
public interface SecurityCertificationComponent extends BaseComponent<SetCenterActivity, ISecurityCertificationPresenter> {

}
