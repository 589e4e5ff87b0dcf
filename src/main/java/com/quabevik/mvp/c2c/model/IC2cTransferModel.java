/*
 * Declares two calls for a wallet transfer: loading coin info for one wallet id, and confirming a
 * transfer. Each call reports back to the given presenter.
 */
package com.quabevik.mvp.c2c.model;

import com.quabevik.data.ApiService;
import com.quabevik.mvp.c2c.presenter.IC2cTransferPresenter;

public interface IC2cTransferModel {
    void getCoinInfo(ApiService apiService, int userWalletId, IC2cTransferPresenter iC2cTransferPresenter);

    void confirmTransfer(ApiService apiService, int fromAccount, int toWalletId, String toAccount, IC2cTransferPresenter iC2cTransferPresenter);
}
