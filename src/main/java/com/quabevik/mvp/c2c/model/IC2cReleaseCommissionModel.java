/*
 * Declares one request that confirms a buy from a C2cBuyDTO and replies through the given
 * IC2cReleaseCommissionPresenter.
 */
package com.quabevik.mvp.c2c.model;

import com.quabevik.data.ApiService;
import com.quabevik.mvp.c2c.bean.C2cBuyDTO;
import com.quabevik.mvp.c2c.presenter.IC2cReleaseCommissionPresenter;

public interface IC2cReleaseCommissionModel {
    void confirmBuy(ApiService apiService, C2cBuyDTO c2cBuyDTO, IC2cReleaseCommissionPresenter ic2cReleaseCommissionPresenter);
}
