/*
 * Turns a buy confirmation from the view into a trade order request for the model, and relays the
 * model's success message or failure message back to the view.
 */
package com.quabevik.mvp.c2c.presenter;

import com.quabevik.data.ApiService;
import com.quabevik.mvp.c2c.bean.TradeOrderDTO;
import com.quabevik.mvp.c2c.model.C2cBuyModel;
import com.quabevik.mvp.c2c.model.IC2cBuyModel;
import com.quabevik.mvp.c2c.view.C2cBuyActivity;
import com.quabevik.mvp.c2c.view.IC2cBuyView;

public class C2cBuyPresenter implements IC2cBuyPresenter {
    private ApiService apiService;
    private IC2cBuyView ic2cBuyView;
    private IC2cBuyModel ic2cBuyModel;

    public C2cBuyPresenter(ApiService apiService, C2cBuyActivity ic2cBuyView) {
        this.apiService = apiService;
        this.ic2cBuyView = ic2cBuyView;
        ic2cBuyModel = new C2cBuyModel();
    }

    @Override
    public void confirm(long entrustId, String price, String amount) {
        // Price and amount arrive as text. Double.parseDouble throws NumberFormatException for
        // input such as "" or "1,5", and NullPointerException for null, before any request is
        // made.
        TradeOrderDTO tradeOrderDTO = new TradeOrderDTO(entrustId, Double.parseDouble(price), Double.parseDouble(amount));
        ic2cBuyModel.confirm(apiService,tradeOrderDTO,this);
    }

    @Override
    public void confirmSuccess(String message) {
        ic2cBuyView.confirmSuccess(message);
    }

    @Override
    public void fail(String message) {
        ic2cBuyView.fail(message);
    }
}
