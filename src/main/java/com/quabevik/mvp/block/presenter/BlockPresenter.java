package com.quabevik.mvp.block.presenter;

import com.quabevik.data.ApiService;
import com.quabevik.mvp.block.bean.WithdrawalDTO;
import com.quabevik.mvp.block.model.BlockModel;
import com.quabevik.mvp.block.model.IBlockModel;
import com.quabevik.mvp.block.view.BlockActivity;
import com.quabevik.mvp.block.view.IBlockView;
import com.quabevik.mvp.mine.bean.WithdrawalFeeVo;

/**
 * Creates its own BlockModel, as AssetPresenter does.
 */
public class BlockPresenter implements IBlockPresenter {
    /**
     * The model is built here rather than injected, so it cannot be replaced through the
     * constructor.
     */
    private final IBlockModel iBlockModel = new BlockModel();
    private final IBlockView iBlockView;
    private final ApiService apiService;

    /**
     * The view is kept as IBlockView; only its callbacks are called on it.
     */
    public BlockPresenter(ApiService apiService, BlockActivity iBlockView) {
        this.apiService = apiService;
        this.iBlockView = iBlockView;
    }

    /**
     * Each request passes this presenter as the model's callback target, so the result comes back
     * through the matching *Success method below or through fail.
     */
    @Override
    public void getDepositAddress(String coinCode) {
        iBlockModel.getDepositAddress(apiService, coinCode, this);
    }

    @Override
    public void getDepositAddressSuccess(String address, String tips, String tag) {
        iBlockView.getDepositAddressSuccess(address, tips, tag);
    }

    @Override
    public void getWithdrawalAddress(String coinCode) {
        iBlockModel.getWithdrawalAddress(apiService, coinCode, this);
    }

    @Override
    public void getWithdrawalAddressSuccess(boolean needTag, String address, String tag) {
        iBlockView.getWithdrawalAddressSuccess(needTag, address, tag);
    }

    @Override
    public void getRateData(String coinCode) {
        iBlockModel.getRateData(apiService, coinCode, this);
    }

    @Override
    public void getRateDataSuccess(WithdrawalFeeVo.DataBean fee) {
        iBlockView.getRateDataSuccess(fee);
    }

    @Override
    public void sendWithdrawalEmail(String coinCode) {
        iBlockModel.sendWithdrawalEmail(apiService, coinCode, this);
    }

    @Override
    public void sendWithdrawalEmailSuccess() {
        iBlockView.sendWithdrawalEmailSuccess();
    }

    @Override
    public void sendWithdrawalSms(String coinCode) {
        iBlockModel.sendWithdrawalSms(apiService, coinCode, this);
    }

    @Override
    public void sendWithdrawalSmsSuccess() {
        iBlockView.sendWithdrawalSmsSuccess();
    }

    @Override
    public void withdrawal(WithdrawalDTO withdrawalDTO) {
        iBlockModel.withdrawal(apiService, withdrawalDTO, this);
    }

    @Override
    public void withdrawalSuccess() {
        iBlockView.withdrawalSuccess();
    }

    /**
     * The code may be empty after a network failure; the view decides whether to show it.
     */
    @Override
    public void fail(String code) {
        iBlockView.fail(code);
    }
}
