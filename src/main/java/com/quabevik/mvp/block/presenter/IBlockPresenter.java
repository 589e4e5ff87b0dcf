package com.quabevik.mvp.block.presenter;

import com.quabevik.mvp.block.bean.WithdrawalDTO;
import com.quabevik.mvp.mine.bean.WithdrawalFeeVo;

/**
 * Contract between BlockActivity and the model; the *Success methods and fail are the model's
 * callbacks.
 */
public interface IBlockPresenter {
    /**
     * Each request method is answered by at most one call, either its *Success method or fail.
     */
    void getDepositAddress(String coinCode);

    void getDepositAddressSuccess(String address, String tips, String tag);

    void getWithdrawalAddress(String coinCode);

    void getWithdrawalAddressSuccess(boolean needTag, String address, String tag);

    void getRateData(String coinCode);

    void getRateDataSuccess(WithdrawalFeeVo.DataBean fee);

    void sendWithdrawalEmail(String coinCode);

    void sendWithdrawalEmailSuccess();

    void sendWithdrawalSms(String coinCode);

    void sendWithdrawalSmsSuccess();

    void withdrawal(WithdrawalDTO withdrawalDTO);

    void withdrawalSuccess();

    /**
     * The server's error code, or empty after a network failure.
     */
    void fail(String code);
}
