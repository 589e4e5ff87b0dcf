/*
 * Presenter contract: fetch a coin's deposit address with memo and tag, cancel a withdrawal by id,
 * and report failures.
 */
package com.quabevik.mvp.mine.presenter;

public interface IWithdrawalDetailPresenter {


    void getCoinWalletAddress(String coinId);

    void getDepositAddressSuccess(String address, String memo, String coinTag);

    void cannelWithdrawal(int id);

    void cannelWithdrawalSuccess();

    void fail(String message);

}
