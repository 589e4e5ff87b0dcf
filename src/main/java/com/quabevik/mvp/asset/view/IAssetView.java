/*
 * Callbacks through which asset results reach the screen: list failure, coin rows for the
 * expandable list, total BTC value, verification status and C2C assets.
 */
package com.quabevik.mvp.asset.view;

import com.quabevik.mvp.asset.bean.Asset;
import com.quabevik.mvp.asset.bean.C2cAsset;
import com.quabevik.mvp.mine.bean.IdentifyStatus;

import java.util.List;

public interface IAssetView {

    void getAssetListFail();

    void setExpandableListViewData(List<Asset.DataBean.AssetUserListBean> assetUserList);

    void setTopBtc(double assetBtc);

    void getIdentifyStatusSuccess(IdentifyStatus info);

    void getC2cAssetListSuccess(C2cAsset c2cAsset);



}
