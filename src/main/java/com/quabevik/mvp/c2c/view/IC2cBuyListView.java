/*
 * Methods a buy-list screen exposes so that coin titles, filters, entrust lists, user info,
 * identity status, pay types and bound receivable types can be pushed to it and its fragments.
 */
package com.quabevik.mvp.c2c.view;

import com.quabevik.mvp.c2c.bean.C2cEntrustVO;
import com.quabevik.mvp.c2c.bean.C2cTitleVO;
import com.quabevik.mvp.c2c.bean.C2cUserReceivablesTypeVO;
import com.quabevik.mvp.c2c.bean.C2cUserVO;
import com.quabevik.mvp.c2c.bean.PayTypeVO;
import com.quabevik.mvp.mine.bean.IdentifyStatus;

import java.util.List;

public interface IC2cBuyListView {
    void setFragmentTitle(int position);
    void setCoinCode(C2cTitleVO.DataBean dataBean);
    /**
     * side is a boxed Integer, so callers may pass null and implementations have to accept it.
     */
    void setFragmentFilterData(String order_type,Integer side);
    void getC2cEntrustListSuccess(List<C2cEntrustVO.DataBean> list);
    void fail(String msg);
    void setC2cUserInfo(C2cUserVO c2cUserVO);
    void setFragmentIdentifyStatus(IdentifyStatus identifyStatus);
    void setFragmentAllPayType(List<PayTypeVO.DataBean> allPayType);
    void setFragmentC2cUserBindPayType(C2cUserReceivablesTypeVO data);
}
