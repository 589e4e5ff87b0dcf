/*
 * Declares the C2C transfer contract: load one coin's transfer asset data, then submit a transfer
 * with its direction and an amount string.
 */
package com.quabevik.mvp.c2c.presenter;

import com.quabevik.mvp.c2c.bean.C2cTransferAsset;

public interface IC2cTransferPresenter {
    void getCoinInfo(int coinId);

    /**
     * coinCode here is an int, while other contracts in this package pass coin codes as strings.
     */
    void confirmTransfer(int coinCode, int transferType, String amount);

    void getCoinInfoSuccess(C2cTransferAsset.DataBean dataBean);

    void confirmTransferSuccess();

    void fail(String msg);

}
