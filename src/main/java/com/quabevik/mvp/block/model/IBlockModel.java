package com.quabevik.mvp.block.model;

import com.quabevik.data.ApiService;
import com.quabevik.mvp.block.bean.WithdrawalDTO;
import com.quabevik.mvp.block.presenter.IBlockPresenter;

/**
 * Deposit and withdrawal requests; each reports back through the presenter.
 */
public interface IBlockModel {
    /**
     * Each call is asynchronous and answers through the presenter's matching *Success method or
     * through fail.
     */
    void getDepositAddress(ApiService apiService, String coinCode, IBlockPresenter presenter);

    void getWithdrawalAddress(ApiService apiService, String coinCode, IBlockPresenter presenter);

    /**
     * Reports only the fee row whose coin_code equals coinCode, ignoring case.
     */
    void getRateData(ApiService apiService, String coinCode, IBlockPresenter presenter);

    void sendWithdrawalEmail(ApiService apiService, String coinCode, IBlockPresenter presenter);

    void sendWithdrawalSms(ApiService apiService, String coinCode, IBlockPresenter presenter);

    void withdrawal(ApiService apiService, WithdrawalDTO withdrawalDTO, IBlockPresenter presenter);
}
