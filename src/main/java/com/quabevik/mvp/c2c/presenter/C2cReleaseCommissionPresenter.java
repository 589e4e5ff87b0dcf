/*
 * Builds a C2C order-posting request from the form values, sends it through
 * C2cReleaseCommissionModel, and relays success or failure to the activity. confirmBuy packs the
 * amount, price, limits, remark and trade password into a C2cBuyDTO with the fixed literal "cny".
 * It then attaches the pay type of each selected receiving method. The model is given this
 * presenter for its callbacks, which only forward to the view.
 */
package com.quabevik.mvp.c2c.presenter;

import com.quabevik.data.ApiService;
import com.quabevik.mvp.c2c.bean.C2cBuyDTO;
import com.quabevik.mvp.c2c.bean.C2cUserReceivablesTypeVO;
import com.quabevik.mvp.c2c.model.C2cReleaseCommissionModel;
import com.quabevik.mvp.c2c.model.IC2cReleaseCommissionModel;
import com.quabevik.mvp.c2c.view.C2cReleaseCommissionActivity;
import com.quabevik.mvp.c2c.view.IC2cReleaseCommissionView;

import java.util.ArrayList;
import java.util.List;

public class C2cReleaseCommissionPresenter implements IC2cReleaseCommissionPresenter {

    private final IC2cReleaseCommissionView iC2cReleaseCommissionView;
    private final ApiService apiService;
    private IC2cReleaseCommissionModel ic2cReleaseCommissionModel;


    public C2cReleaseCommissionPresenter(ApiService apiService, C2cReleaseCommissionActivity c2cReleaseCommissionActivity) {
        this.apiService = apiService;
        this.iC2cReleaseCommissionView = c2cReleaseCommissionActivity;
        ic2cReleaseCommissionModel = new C2cReleaseCommissionModel();
    }

    @Override
    public void confirmBuy(int c2c_type,
                           String amount,
                           String price,
                           String min_limit,
                           String max_limit,
                           String remark,
                           String trade_pwd,
                           ArrayList<C2cUserReceivablesTypeVO.DataBean> listPaySwitchType) {
        // Numeric fields stay as the strings entered, since this class does no parsing or
        // validation, and trade_pwd is passed on exactly as given.
        C2cBuyDTO dto = new C2cBuyDTO(c2c_type,
                amount,
                price,
                min_limit,
                max_limit,
                remark,
                trade_pwd,
                "cny");

        // Only each selected method's pay_type is sent, in list order: two selections with pay
        // types 1 and 3 give [1, 3]. An empty selection gives an empty list, and a null one throws
        // NullPointerException in the loop.
        List<Integer> list = new ArrayList<>();
        for (C2cUserReceivablesTypeVO.DataBean bean : listPaySwitchType) {
            list.add(bean.getPay_type());
        }
        dto.setPay_types(list);
        ic2cReleaseCommissionModel.confirmBuy(apiService, dto, this);

    }

    @Override
    public void confirmBuySuccess() {
        iC2cReleaseCommissionView.confirmBuySuccess();
    }

    @Override
    public void fail(String msg) {
        iC2cReleaseCommissionView.fail(msg);
    }
}
