package com.quabevik.widget.popuwindow;

import android.content.Context;

import com.quabevik.mvp.asset.bean.C2cAsset;

import java.util.List;

/**
 * Bottom sheet listing the coins of the C2C wallet for a transfer.
 */
public class C2cAssetTransferCoinSelectionPopupWindow extends C2cSelectionPopupWindow<C2cAssetTransferCoinSelectionAdapter> {

    public C2cAssetTransferCoinSelectionPopupWindow(Context context, int parentViewId, List<C2cAsset.DataBean.C2CAssetListBean> list) {
        // The list is handed to the adapter as it is; changes to it need notifying through
        // getC2cCoinSelectionAdapter.
        super(context, parentViewId, new C2cAssetTransferCoinSelectionAdapter(list));
    }
}
