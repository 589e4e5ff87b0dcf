/*
 * Declares the appeal screen's requests: getAppOSSParam, plus submit and submitVoucher, which each
 * take a C2cAppealDTO. All three reply through the given IC2cAppealPresenter.
 */
package com.quabevik.mvp.c2c.model;

import com.quabevik.data.ApiService;
import com.quabevik.mvp.c2c.bean.C2cAppealDTO;
import com.quabevik.mvp.c2c.presenter.IC2cAppealPresenter;

public interface IC2cAppealModel {
    void getAppOSSParam(ApiService apiService, IC2cAppealPresenter ic2cAppealPresenter);
    void submit(ApiService apiService, C2cAppealDTO c2cAppealDTO, IC2cAppealPresenter ic2cAppealPresenter);
    void submitVoucher(ApiService apiService, C2cAppealDTO c2cAppealDTO, IC2cAppealPresenter ic2cAppealPresenter);
}
