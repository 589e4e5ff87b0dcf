/*
 * Loads the fee table for the rate explanation screen: getRateData asks RateExplainModel with this
 * presenter as the callback, and getRateDataSuccess passes the returned list to the activity
 * unchanged.
 */
package com.quabevik.mvp.mine.presenter;

import com.quabevik.data.ApiService;
import com.quabevik.mvp.mine.bean.WithdrawalFeeVo;
import com.quabevik.mvp.mine.model.IRateExplainModel;
import com.quabevik.mvp.mine.model.RateExplainModel;
import com.quabevik.mvp.mine.view.IRateExplainView;
import com.quabevik.mvp.mine.view.RateExplainActivity;

import java.util.List;

public class RateExplainPresenter implements IRateExplainPresenter {
    private  ApiService apiService;
    private  IRateExplainModel iRateExplainModel;
    private  IRateExplainView iRateExplainView;

    public RateExplainPresenter(ApiService apiService, RateExplainActivity iRateExplainView) {
        this.apiService = apiService;
        this.iRateExplainView = iRateExplainView;
        iRateExplainModel = new RateExplainModel();
    }

    @Override
    public void getRateData() {
        // The list arrives later through getRateDataSuccess; this presenter has no failure path.
        iRateExplainModel.getRateData(apiService,this);
    }

    @Override
    public void getRateDataSuccess(List<WithdrawalFeeVo.DataBean> dataBeanList) {
        iRateExplainView.getRateDataSuccess(dataBeanList);
    }
}
