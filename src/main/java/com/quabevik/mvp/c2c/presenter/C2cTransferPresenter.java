/*
 * Runs the C2C asset transfer screen by loading one coin's transfer details and submitting a
 * transfer with the payment password. Both requests go through C2cTransferModel, and their results
 * are relayed to the activity.
 */
package com.quabevik.mvp.c2c.presenter;

import com.quabevik.data.ApiService;
import com.quabevik.mvp.c2c.bean.C2cTransferAsset;
import com.quabevik.mvp.c2c.model.C2cTransferModel;
import com.quabevik.mvp.c2c.model.IC2cTransferModel;
import com.quabevik.mvp.c2c.view.C2cTransferActivity;
import com.quabevik.mvp.c2c.view.IC2cTranferView;

public class C2cTransferPresenter implements IC2cTransferPresenter {

    private ApiService apiService;
    private IC2cTranferView ic2cTranferView;
    private IC2cTransferModel ic2cTransferModel;

    public C2cTransferPresenter(ApiService apiService, C2cTransferActivity ic2cTranferView) {
        this.apiService = apiService;
        this.ic2cTranferView = ic2cTranferView;
        this.ic2cTransferModel = new C2cTransferModel();
    }

    @Override
    public void confirmTransfer(int id, int type, String payPwd) {
        // The model gets type + 1, so type 0 is sent as 1 and type 1 as 2; the password is passed
        // on as given.
        ic2cTransferModel.confirmTransfer(apiService, id, (type + 1), payPwd, this);
    }

    @Override
    public void fail(String msg) {
        ic2cTranferView.fail(msg);
    }

    @Override
    public void confirmTransferSuccess() {
        ic2cTranferView.confirmTransferSuccess();
    }

    @Override
    public void getCoinInfo(int id) {
        // id picks the coin whose details come back through getCoinInfoSuccess.
        ic2cTransferModel.getCoinInfo(apiService, id, this);
    }

    @Override
    public void getCoinInfoSuccess(C2cTransferAsset.DataBean data) {
        ic2cTranferView.getCoinInfoSuccess(data);
    }
}
