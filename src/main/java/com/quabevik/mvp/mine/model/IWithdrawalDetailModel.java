/*
 * Declares getCoinWalletAddress by coinId and cannelWithdrawal by int orderId, both calling
 * through the given ApiService and reporting to the given presenter.
 */
package com.quabevik.mvp.mine.model;

import com.quabevik.data.ApiService;
import com.quabevik.mvp.mine.presenter.IWithdrawalDetailPresenter;

public interface IWithdrawalDetailModel {
    void getCoinWalletAddress(ApiService apiService, String coinId, IWithdrawalDetailPresenter iWithdrawalDetailPresenter);
    void cannelWithdrawal(ApiService apiService, int orderId, IWithdrawalDetailPresenter iWithdrawalDetailPresenter);
}
