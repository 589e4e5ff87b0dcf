/*
 * Relays an order-list fragment's requests to one model and passes the results back. The requests
 * are paged order data filtered by a status list and an optional type, the user's own entrusts,
 * and starting, pausing or cancelling an entrust by id. A single fail callback carries a message.
 * Each entrust action has its own success and fail pair with no message.
 */
package com.quabevik.mvp.c2c.presenter;

import com.quabevik.data.ApiService;
import com.quabevik.mvp.c2c.bean.C2cOrderEnum;
import com.quabevik.mvp.c2c.bean.C2cOrderVO;
import com.quabevik.mvp.c2c.bean.MyEntrustVO;
import com.quabevik.mvp.c2c.model.C2cOrderFragmentModel;
import com.quabevik.mvp.c2c.model.IC2cOrderFragmentModel;
import com.quabevik.mvp.c2c.view.C2cOrderFragment;
import com.quabevik.mvp.c2c.view.IC2cOrderFragmentView;

import java.util.List;

public class C2cOrderFragmentPresenter implements IC2cOrderFragmentPresenter {
    private ApiService apiService;
    private IC2cOrderFragmentView ic2cOrderFragmentView;
    private IC2cOrderFragmentModel ic2cOrderFragmentModel;

    public C2cOrderFragmentPresenter(ApiService apiService, C2cOrderFragment ic2cOrderFragmentView) {
        this.apiService = apiService;
        this.ic2cOrderFragmentView = ic2cOrderFragmentView;
        ic2cOrderFragmentModel = new C2cOrderFragmentModel();
    }

    @Override
    public void getC2cOrderData(int pageNum, List<C2cOrderEnum> statusList, Integer type) {
        ic2cOrderFragmentModel.getC2cOrderData(apiService,pageNum,statusList,type,this);
    }

    @Override
    public void fail(String message) {
        ic2cOrderFragmentView.fail(message);
    }

    @Override
    public void getC2cOrderDataSuccess(List<C2cOrderVO.DataBean> dataBeans) {
        ic2cOrderFragmentView.getC2cOrderDataSuccess(dataBeans);
    }

    @Override
    public void getMyEntrust() {
        ic2cOrderFragmentModel.getMyEntrust(apiService,this);
    }

    @Override
    public void getMyEntrustSuccess(List<MyEntrustVO.DataBean> dataBeans) {
        ic2cOrderFragmentView.getMyEntrustSuccess(dataBeans);
    }

    @Override
    public void startEntrust(long id) {
        // Entrust actions take a long id, the same width as the entrustId used when confirming a
        // buy.
        ic2cOrderFragmentModel.startEntrust(apiService,id,this);
    }

    @Override
    public void pauseEntrust(long id) {
        ic2cOrderFragmentModel.pauseEntrust(apiService,id,this);
    }

    @Override
    public void startEntrustSuccess() {
        ic2cOrderFragmentView.startEntrustSuccess();
    }

    /**
     * None of the entrust fail callbacks carries a message, so the view receives no server text
     * for these errors.
     */
    @Override
    public void startEntrustFail() {
        ic2cOrderFragmentView.startEntrustFail();
    }

    @Override
    public void pauseEntrustSuccess() {
        ic2cOrderFragmentView.pauseEntrustSuccess();
    }
    @Override
    public void pauseEntrustFail() {
        ic2cOrderFragmentView.pauseEntrustFail();
    }

    /**
     * canelEntrust is spelled this way in the presenter, model and view calls, so renaming it
     * means changing all of them together.
     */
    @Override
    public void canelEntrust(long id) {
        ic2cOrderFragmentModel.canelEntrust(apiService,id,this);
    }

    @Override
    public void canelEntrustSuccess() {
        ic2cOrderFragmentView.canelEntrustSuccess();
    }

    @Override
    public void canelEntrustFail() {
        ic2cOrderFragmentView.canelEntrustFail();
    }
}
