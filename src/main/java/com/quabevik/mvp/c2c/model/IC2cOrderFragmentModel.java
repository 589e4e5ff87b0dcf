/*
 * Declares the order-list fragment's requests: one list query and four entrust calls, which fetch,
 * start, pause or cancel an entrust by its long id. Each replies through the given
 * IC2cOrderFragmentPresenter.
 */
package com.quabevik.mvp.c2c.model;

import com.quabevik.data.ApiService;
import com.quabevik.mvp.c2c.bean.C2cOrderEnum;
import com.quabevik.mvp.c2c.presenter.IC2cOrderFragmentPresenter;

import java.util.List;

public interface IC2cOrderFragmentModel {
    void getMyEntrust(ApiService apiService,IC2cOrderFragmentPresenter ic2cOrderFragmentPresenter);
    void startEntrust(ApiService apiService,long id,IC2cOrderFragmentPresenter ic2cOrderFragmentPresenter);
    void pauseEntrust(ApiService apiService,long id,IC2cOrderFragmentPresenter ic2cOrderFragmentPresenter);
    void canelEntrust(ApiService apiService,long id,IC2cOrderFragmentPresenter ic2cOrderFragmentPresenter);
    /**
     * C2cOrderFragmentModel reads these positions as the trade id, a list whose positions it joins
     * with trailing commas, and a type passed on unchanged.
     */
    void getC2cOrderData(ApiService data, int i, List<C2cOrderEnum> buy_organ, Integer hb, IC2cOrderFragmentPresenter ic2cOrderFragmentPresenter);

}
