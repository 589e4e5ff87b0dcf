/*
 * Presenter contract for the asset screen: the view calls the request methods, and AssetModel
 * calls the Success and Fail methods when network results arrive.
 */
package com.quabevik.mvp.asset.presenter;

import com.quabevik.mvp.asset.bean.Asset;
import com.quabevik.mvp.asset.bean.C2cAsset;
import com.quabevik.mvp.mine.bean.IdentifyStatus;

public interface IAssetPresenter {
    void getAssetList();
    void getAssetListSuccess(Asset asset);
    void getAssetListFail();

    void getCoinData();

    void cannelCoinData();

    void getIdentifyStatus();
    void getIdentifyStatusSuccess(IdentifyStatus identifyStatus);

    void getRate();
    void getC2cAssetList();
    void getC2cAssetListSuccess(C2cAsset c2cAsset);
}
