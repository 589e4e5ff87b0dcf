package com.quabevik.mvp.trad.view;

import com.quabevik.mvp.asset.bean.Asset;
import com.quabevik.mvp.order.bean.OrderManageVO;

import java.util.List;

/**
 * What the trade presenter tells the trade tab.
 */
public interface ITradView {
    void setCurrEntrust(List<OrderManageVO.DataBean> data);

    /**
     * May be null: the presenter checks the response data, but not this list inside it.
     */
    void setAssetList(List<Asset.DataBean.AssetUserListBean> assets);

    void submitSuccess();

    void cannelOrderSuccess();

    void addOptionalSuccess();

    void cannelOptionalSuccess();
}
