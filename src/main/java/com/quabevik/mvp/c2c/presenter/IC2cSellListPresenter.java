/*
 * Declares the contract for loading a page of C2C entrusts filtered by coin, price and an optional
 * boxed type, with results returned as a list of beans.
 */
package com.quabevik.mvp.c2c.presenter;

import com.quabevik.mvp.c2c.bean.C2cEntrustVO;

import java.util.List;

public interface IC2cSellListPresenter {
    void getC2cEntrustList(String coinCode, int page, int number, String price, String bPwd, Integer type);

    void getC2cEntrustListSuccess(List<C2cEntrustVO.DataBean> c2cEntrustVO);

}
