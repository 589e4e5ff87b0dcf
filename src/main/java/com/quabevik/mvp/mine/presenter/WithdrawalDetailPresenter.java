package com.quabevik.mvp.mine.presenter;

import android.text.TextUtils;

import com.quabevik.data.ApiService;
import com.quabevik.mvp.mine.model.IWithdrawalDetailModel;
import com.quabevik.mvp.mine.model.WithdrawalDetailModel;
import com.quabevik.mvp.mine.view.WithdrawalDetailActivity;
import com.quabevik.utils.ToastUtils;

/**
 * Presenter of the deposit or withdrawal detail: cancels a pending withdrawal, and fetches the
 * coin's deposit address for a deposit record that carries none.
 */
public class WithdrawalDetailPresenter implements IWithdrawalDetailPresenter {
    private final ApiService apiService;
    private final IWithdrawalDetailModel iWithdrawalDetailModel;
    // The concrete activity: IWithdrawalDetailView has no method for the deposit address.
    private final WithdrawalDetailActivity iWithdrawalDetailView;

    /**
     * The model is created here, not injected. One presenter serves one detail screen.
     */
    public WithdrawalDetailPresenter(ApiService apiService, WithdrawalDetailActivity iWithdrawalDetailView) {
        this.apiService = apiService;
        this.iWithdrawalDetailView = iWithdrawalDetailView;
        iWithdrawalDetailModel = new WithdrawalDetailModel();
    }

    @Override
    public void getCoinWalletAddress(String coinId) {
        // The answer comes back through getDepositAddressSuccess.
        iWithdrawalDetailModel.getCoinWalletAddress(apiService, coinId, this);
    }

    @Override
    public void getDepositAddressSuccess(String address, String memo, String coinTag) {
        // The screen receives only the address and the tag. memo goes no further than this call.
        iWithdrawalDetailView.setAddress(address, coinTag);
    }

    @Override
    public void cannelWithdrawal(int id) {
        // id identifies the withdrawal record to cancel. On success, cannelWithdrawalSuccess tells
        // the screen.
        iWithdrawalDetailModel.cannelWithdrawal(apiService, id, this);
    }

    @Override
    public void cannelWithdrawalSuccess() {
        iWithdrawalDetailView.cannelWithdrawalSuccess();
    }

    /**
     * An empty message (no server code, e.g. a network failure) shows nothing.
     */
    @Override
    public void fail(String message) {
        if (!TextUtils.isEmpty(message)) {
            ToastUtils.showMessage(message);
        }
    }
}
