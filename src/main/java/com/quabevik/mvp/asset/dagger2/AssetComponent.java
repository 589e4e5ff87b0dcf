/*
 * Dagger component for the asset screen, built on AppComponent and AssetModule, that injects an
 * AssetFragment and hands out its IAssetPresenter.
 */
package com.quabevik.mvp.asset.dagger2;

import com.quabevik.base.BaseComponent;
import com.quabevik.core.AppComponent;
import com.quabevik.mvp.asset.presenter.IAssetPresenter;
import com.quabevik.mvp.asset.view.AssetFragment;

import dagger.Component;

@Component(dependencies = AppComponent.class,modules = AssetModule.class)
public interface AssetComponent extends BaseComponent<AssetFragment,IAssetPresenter>{
}
