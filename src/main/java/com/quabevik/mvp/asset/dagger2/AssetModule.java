/*
 * Dagger module that supplies the asset presenter, pairing the ApiService from the parent
 * component with the fragment given to the constructor and passed to BaseModule.
 */
package com.quabevik.mvp.asset.dagger2;

import com.quabevik.base.BaseModule;
import com.quabevik.data.ApiService;
import com.quabevik.mvp.asset.presenter.AssetPresenter;
import com.quabevik.mvp.asset.presenter.IAssetPresenter;
import com.quabevik.mvp.asset.view.AssetFragment;
import com.quabevik.mvp.asset.view.IAssetView;

import dagger.Module;
import dagger.Provides;

@Module
public class AssetModule extends BaseModule<AssetFragment, IAssetView> {


    public AssetModule(AssetFragment activity) {
        super(activity);
    }

    @Provides
    protected IAssetPresenter assetPresenter(ApiService apiService) {
        // Builds a new presenter on each call; nothing here scopes or caches it.
        return new AssetPresenter(apiService, activity);
    }
}
