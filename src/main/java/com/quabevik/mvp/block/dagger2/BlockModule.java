/*
 * Dagger module that builds the block screen's presenter from the app's ApiService and the
 * activity given to its constructor.
 */
package com.quabevik.mvp.block.dagger2;

import com.quabevik.base.BaseModule;
import com.quabevik.data.ApiService;
import com.quabevik.mvp.block.presenter.BlockPresenter;
import com.quabevik.mvp.block.presenter.IBlockPresenter;
import com.quabevik.mvp.block.view.BlockActivity;
import com.quabevik.mvp.block.view.IBlockView;

import dagger.Provides;

@dagger.Module
public class BlockModule extends BaseModule<BlockActivity, IBlockView> {

    /**
     * The activity is kept by BaseModule, and assetPresenter later hands it to BlockPresenter.
     */
    public BlockModule(BlockActivity activity) {
        super(activity);
    }

    @Provides
    protected IBlockPresenter assetPresenter(ApiService apiService) {
        return new BlockPresenter(apiService, activity);
    }
}
