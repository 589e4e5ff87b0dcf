/*
 * Declares the mine-fragment component, which depends on AppComponent and uses MineModule, with
 * MineFragment and IMinePresenter as BaseComponent's types.
 */
package com.quabevik.mvp.mine.dagger2;

import com.quabevik.base.BaseComponent;
import com.quabevik.core.AppComponent;
import com.quabevik.mvp.mine.presenter.IMinePresenter;
import com.quabevik.mvp.mine.view.MineFragment;

import dagger.Component;

@Component(dependencies = AppComponent.class,modules = MineModule.class)
public interface MineComponent extends BaseComponent<MineFragment,IMinePresenter> {
}
