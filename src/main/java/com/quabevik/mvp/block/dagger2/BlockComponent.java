/*
 * Dagger component for the block screen. It gets shared services from AppComponent and builds its
 * presenter through BlockModule.
 */
package com.quabevik.mvp.block.dagger2;

import com.quabevik.base.BaseComponent;
import com.quabevik.core.AppComponent;
import com.quabevik.mvp.block.presenter.IBlockPresenter;
import com.quabevik.mvp.block.view.BlockActivity;

import dagger.Component;

@Component(dependencies = AppComponent.class, modules = BlockModule.class)
public interface BlockComponent extends BaseComponent<BlockActivity, IBlockPresenter> {
}
