/*
 * Requests a finance list through a model it builds itself and forwards the returned list to the
 * finance view. The API service and view are fixed at construction. There is no failure callback,
 * so only successful results reach the view.
 */
package com.quabevik.mvp.mine.presenter;

import com.quabevik.data.ApiService;
import com.quabevik.mvp.mine.bean.FinanceVO;
import com.quabevik.mvp.mine.model.FinanceModel;
import com.quabevik.mvp.mine.model.IFinanceModel;
import com.quabevik.mvp.mine.view.FinanceActivity;
import com.quabevik.mvp.mine.view.IFinanceView;

import java.util.List;

public class FinancePresenter implements IFinancePresenter {

    private ApiService apiService;
    private IFinanceModel iFinanceModel;
    private IFinanceView iFinanceView;

    public FinancePresenter(ApiService apiService, FinanceActivity iFinanceView) {

        this.apiService = apiService;
        this.iFinanceView = iFinanceView;
        iFinanceModel = new FinanceModel();

    }


    @Override
    public void getFinanceList(int type, String coinId, String coinName) {
        // The arguments reach the model unchanged and in the same order.
        iFinanceModel.getFinanceList(apiService, type, coinId, coinName, this);
    }


    @Override
    public void getFinanceListSuccess(List<FinanceVO.DataBean> list) {
        iFinanceView.getFinanceListSuccess(list);
    }


}
