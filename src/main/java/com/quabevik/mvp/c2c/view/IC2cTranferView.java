/*
 * Callbacks the transfer presenter reports to; C2cTransferActivity keeps the getCoinInfoSuccess
 * data for its limits and closes on confirmTransferSuccess.
 */
package com.quabevik.mvp.c2c.view;

import com.quabevik.mvp.c2c.bean.C2cTransferAsset;

public interface IC2cTranferView {
    void fail(String msg);
    void confirmTransferSuccess();

    void getCoinInfoSuccess(C2cTransferAsset.DataBean data);

}
