/*
 * Passes three notice requests from the view to the model: loading a page, clearing, and removing
 * one notice by id. It hands the loaded notice list and the clear result back to the view. It
 * keeps only the API service, the view and its own model.
 */
package com.quabevik.mvp.c2c.presenter;

import com.quabevik.data.ApiService;
import com.quabevik.mvp.c2c.bean.C2cNotice;
import com.quabevik.mvp.c2c.model.C2cNoticeModel;
import com.quabevik.mvp.c2c.model.IC2cNoticeModel;
import com.quabevik.mvp.c2c.view.C2cNoticeActivity;
import com.quabevik.mvp.c2c.view.IC2cNoticeView;

import java.util.List;

public class C2cNoticePresenter implements IC2cNoticePresenter {
    private ApiService apiService;
    private IC2cNoticeView ic2cNoticeView;
    private IC2cNoticeModel ic2cNoticeModel;

    public C2cNoticePresenter(ApiService apiService, C2cNoticeActivity ic2cNoticeView) {
        this.apiService = apiService;
        this.ic2cNoticeView = ic2cNoticeView;
        this.ic2cNoticeModel = new C2cNoticeModel();
    }

    @Override
    public void getC2cNotice(int pageNumber) {
        // The page number is forwarded unchanged; any paging rules, such as where counting starts,
        // are applied by the model.
        ic2cNoticeModel.getC2cNotice(apiService,pageNumber,this);
    }

    @Override
    public void getC2cNoticeSuccess(List<C2cNotice.DataBean> dataBeans) {
        ic2cNoticeView.getC2cNoticeSuccess(dataBeans);
    }

    @Override
    public void clearNotice() {
        ic2cNoticeModel.clearNotice(apiService,this);
    }

    @Override
    public void clearNoticeSuccess() {
        ic2cNoticeView.clearNoticeSuccess();
    }

    /**
     * Unlike the other two requests, removal has no success callback in this class, so the view is
     * not told here when it completes.
     */
    @Override
    public void removeNotice(int id) {
        ic2cNoticeModel.removeNotice(apiService,id,this);
    }
}
