/*
 * Sits between the asset fragment and AssetModel. Request methods forward to the model with the
 * injected ApiService and this presenter, and the model's callbacks return here and are passed on
 * to the view. The model is created with the presenter rather than injected. Market-data start and
 * stop go directly to MarketSocketPackUtils, with the argument 5 in both calls.
 */
package com.quabevik.mvp.asset.presenter;

import com.quabevik.data.ApiService;
import com.quabevik.db.ExTickerDao;
import com.quabevik.mvp.asset.bean.Asset;
import com.quabevik.mvp.asset.bean.C2cAsset;
import com.quabevik.mvp.asset.model.AssetModel;
import com.quabevik.mvp.asset.model.IAssetModel;
import com.quabevik.mvp.asset.view.AssetFragment;
import com.quabevik.mvp.asset.view.IAssetView;
import com.quabevik.mvp.mine.bean.IdentifyStatus;
import com.quabevik.utils.MarketSocketPackUtils;

public class AssetPresenter implements IAssetPresenter {
    IAssetModel iAssetModel = new AssetModel();
    IAssetView iAssetView;
    private ApiService apiService;

    /**
     * The parameter type is AssetFragment although the field is IAssetView, so only the fragment
     * can be supplied.
     */
    public AssetPresenter(ApiService apiService, AssetFragment iAssetView) {
        this.apiService = apiService;
        this.iAssetView = iAssetView;
    }

    @Override
    public void getAssetList() {
        iAssetModel.getAssetList(apiService, this);
    }

    @Override
    public void getAssetListSuccess(Asset asset) {
        // A response without data is reported as a failure.
        if (asset == null || asset.getData() == null) {
            iAssetView.getAssetListFail();
            return;
        }
        // Both view updates read the same data object checked above, so neither can see a null
        // data.
        iAssetView.setTopBtc(asset.getData().getBtc_asset());
        iAssetView.setExpandableListViewData(asset.getData().getAsset_user_list());
    }

    @Override
    public void getAssetListFail() {
        iAssetView.getAssetListFail();
    }

    @Override
    public void getCoinData() {
        // The ticker list is read from ExTickerDao at the moment of the call, not cached here.
        MarketSocketPackUtils.todaySubscribe(ExTickerDao.getShowTickers(), 5);
    }

    @Override
    public void cannelCoinData() {
        // Uses the same 5 as todaySubscribe above; change both together.
        MarketSocketPackUtils.todayUnSubscribe(5);
    }

    @Override
    public void getIdentifyStatus() {
        iAssetModel.getIdentifyStatus(apiService,this);
    }

    @Override
    public void getIdentifyStatusSuccess(IdentifyStatus identifyStatus) {
        // Passed through unchanged, so a null body from a 200 response reaches the view as null.
        iAssetView.getIdentifyStatusSuccess(identifyStatus);
    }

    @Override
    public void getRate() {
        iAssetModel.getRate(apiService, this);
    }

    @Override
    public void getC2cAssetList() {
        iAssetModel.getC2cAssetList(apiService,this);
    }

    @Override
    public void getC2cAssetListSuccess(C2cAsset c2cAsset) {
        // Passed through unchanged, with no null or success-flag check, unlike
        // getAssetListSuccess.
        iAssetView.getC2cAssetListSuccess(c2cAsset);
    }
}
