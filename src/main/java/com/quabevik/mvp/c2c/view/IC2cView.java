/*
 * Callbacks for the main C2C screen, each delivering the result of one load, such as titles,
 * identity status, user info, pay types, assets and receivable types.
 */
package com.quabevik.mvp.c2c.view;

import com.quabevik.mvp.asset.bean.C2cAsset;
import com.quabevik.mvp.c2c.bean.C2cTitleVO;
import com.quabevik.mvp.c2c.bean.C2cUserReceivablesTypeVO;
import com.quabevik.mvp.c2c.bean.C2cUserVO;
import com.quabevik.mvp.c2c.bean.PayTypeVO;
import com.quabevik.mvp.mine.bean.IdentifyStatus;

import java.util.List;

public interface IC2cView {
    void setPageSuccess();

    void getC2cTitleSuccess(List<C2cTitleVO.DataBean> list);

    void getIdentifyStatusSuccess(IdentifyStatus identifyStatus);

    void getC2cUserInfoSuccess(C2cUserVO c2cUserVO);

    void getAllPayTypeSuccess(List<PayTypeVO.DataBean> data);

    /**
     * Elements are the same C2CAssetListBean type that C2cTransferActivity receives as its intent
     * extra list.
     */
    void getC2cAssetSuccess(List<C2cAsset.DataBean.C2CAssetListBean> data);

    void getUserReceivablesTypeSuccess(C2cUserReceivablesTypeVO data);
}
