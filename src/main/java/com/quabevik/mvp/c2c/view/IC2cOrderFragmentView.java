/*
 * Callbacks for an order list fragment: order and entrust data, plus paired success and failure
 * calls for starting, cancelling and pausing an entrust.
 */
package com.quabevik.mvp.c2c.view;

import com.quabevik.mvp.c2c.bean.C2cOrderVO;
import com.quabevik.mvp.c2c.bean.MyEntrustVO;

import java.util.List;

public interface IC2cOrderFragmentView {
    void fail(String msg);
    void getC2cOrderDataSuccess(List<C2cOrderVO.DataBean> data);
    void getMyEntrustSuccess(List<MyEntrustVO.DataBean> data);
    void startEntrustSuccess();
    void canelEntrustSuccess();
    void pauseEntrustSuccess();
    void startEntrustFail();
    void canelEntrustFail();
    void pauseEntrustFail();
}
