package com.quabevik.mvp.block.view;

import com.quabevik.mvp.mine.bean.WithdrawalFeeVo;

/**
 * Callbacks the block presenter uses to push results into the deposit and withdrawal screen.
 */
public interface IBlockView {
    /**
     * The tag is empty or null for coins without a memo, and the tag row is then hidden.
     */
    void getDepositAddressSuccess(String address, String tips, String tag);

    /**
     * The address (and tag) last withdrawn to, null when there is none yet.
     */
    void getWithdrawalAddressSuccess(boolean needTag, String address, String tag);

    void getRateDataSuccess(WithdrawalFeeVo.DataBean fee);

    void sendWithdrawalEmailSuccess();

    void sendWithdrawalSmsSuccess();

    void withdrawalSuccess();

    /**
     * The code is empty after a network failure, and then nothing is shown.
     */
    void fail(String code);
}
