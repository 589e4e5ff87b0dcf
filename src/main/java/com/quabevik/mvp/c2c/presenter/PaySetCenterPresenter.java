/*
 * Presenter for the payment settings center. It forwards a switch request through its own
 * PaySetCenterModel with the shared ApiService and itself as the callback. It then relays
 * paySwitchSuccess or fail to the view.
 */
package com.quabevik.mvp.c2c.presenter;

import com.quabevik.data.ApiService;
import com.quabevik.mvp.c2c.model.IPaySetCenterModel;
import com.quabevik.mvp.c2c.model.PaySetCenterModel;
import com.quabevik.mvp.c2c.view.IPaySetCenterView;
import com.quabevik.mvp.c2c.view.PaySetCenterActivity;

public class PaySetCenterPresenter implements IPaySetCenterPresenter {
    private IPaySetCenterModel iPaySetCenterModel;
    private IPaySetCenterView iPaySetCenterView;

    private ApiService apiService;

    /**
     * The activity argument is stored as IPaySetCenterView, so PaySetCenterActivity must implement
     * that view interface.
     */
    public PaySetCenterPresenter(ApiService apiService, PaySetCenterActivity iPaySetCenterView) {
        this.apiService = apiService;
        this.iPaySetCenterView = iPaySetCenterView;
        iPaySetCenterModel = new PaySetCenterModel();
    }

    @Override
    public void paySwitch(int id, int payType, boolean status) {
        // Passes this presenter in, so the model's result arrives in paySwitchSuccess or fail
        // below.
        iPaySetCenterModel.paySwitch(apiService,id, payType,status, this);
    }


    @Override
    public void fail(String msg) {
        iPaySetCenterView.fail(msg);
    }

    @Override
    public void paySwitchSuccess() {
        iPaySetCenterView.paySwitchSuccess();
    }
}
