/*
 * Declares one call that switches a payment type on or off for a given id.
 */
package com.quabevik.mvp.c2c.model;

import com.quabevik.data.ApiService;
import com.quabevik.mvp.c2c.presenter.IPaySetCenterPresenter;

public interface IPaySetCenterModel {
    void paySwitch(ApiService apiService, int id, int pay_type, boolean flag, IPaySetCenterPresenter iPaySetCenterPresenter);
}
