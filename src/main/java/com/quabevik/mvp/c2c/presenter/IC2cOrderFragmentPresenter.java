/*
 * Declares the order list fragment contract. It loads the user's entrusts and a paged order list,
 * and cancels, pauses or starts an entrust by its long id. Each action has its own success
 * callback, the three entrust actions have argument-free fail callbacks, and fail(msg) covers
 * general errors.
 */
package com.quabevik.mvp.c2c.presenter;

import com.quabevik.mvp.c2c.bean.C2cOrderEnum;
import com.quabevik.mvp.c2c.bean.C2cOrderVO;
import com.quabevik.mvp.c2c.bean.MyEntrustVO;

import java.util.List;

public interface IC2cOrderFragmentPresenter {
    void getMyEntrust();
    /**
     * type is a boxed Integer, so a caller can pass null as well as a number.
     */
    void getC2cOrderData(int page, List<C2cOrderEnum> c2cOrderEnumList, Integer type);
    void canelEntrust(long id);
    void pauseEntrust(long id);
    void startEntrust(long id);

    void getMyEntrustSuccess(List<MyEntrustVO.DataBean> entrustVO);
    void getC2cOrderDataSuccess(List<C2cOrderVO.DataBean> c2cOrderVO);
    void canelEntrustSuccess();
    void pauseEntrustSuccess();
    void startEntrustSuccess();

    void canelEntrustFail();
    void pauseEntrustFail();
    void startEntrustFail();

    void fail(String msg);
}
