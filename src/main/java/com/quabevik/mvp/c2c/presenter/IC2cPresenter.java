/*
 * Declares the main C2C screen contract. Fetch methods such as getC2cTitle, getAllPayType and
 * getUserReceivablesType each pair with a ...Success callback. The setFragment... and setter
 * methods pass the loaded user, identity and payment data on, and setPage and switchFragment drive
 * paging and the visible tab.
 */
package com.quabevik.mvp.c2c.presenter;

import com.quabevik.mvp.asset.bean.C2cAsset;
import com.quabevik.mvp.c2c.bean.C2cTitleVO;
import com.quabevik.mvp.c2c.bean.C2cUserReceivablesTypeVO;
import com.quabevik.mvp.c2c.bean.C2cUserVO;
import com.quabevik.mvp.c2c.bean.PayTypeVO;
import com.quabevik.mvp.mine.bean.IdentifyStatus;

import java.util.List;

public interface IC2cPresenter {
    void setPage(int page);
    void switchFragment(int index);
    void getC2cTitle();
    void getC2cAsset();

    /**
     * This overload takes only the type. The overload below also receives an identity status bean,
     * so the check can run on data already fetched.
     */
    void isInfoPerfect(int type);

    void isInfoPerfect(int type, IdentifyStatus.DataBean dataBean);


    void setCoinCode(C2cTitleVO.DataBean dataBean);

    /**
     * This and the two setters below take beans from the success callbacks and forward them to the
     * hosted fragment.
     */
    void setFragmentC2cUserBindPayType(C2cUserReceivablesTypeVO c2cUserReceivablesTypeVO);

    void setFragmentIdentifyStatus(IdentifyStatus identifyStatus);

    void setFragmentAllPayType(List<PayTypeVO.DataBean> dataBeans) ;

    /**
     * orderTypeEnum is a boxed Integer, so null is an allowed argument.
     */
    void setFilterData(String coinCode, Integer orderTypeEnum);

    void setC2cUserInfo(C2cUserVO c2cUserVO);

    void getAllPayType();
    void getIdentifyStatusSuccess(IdentifyStatus identifyStatus);
    void getC2cTitleSuccess(C2cTitleVO c2cTitleVO);
    void getC2cAssetSuccess(List<C2cAsset.DataBean.C2CAssetListBean> c2CAssetListBeans);
    /**
     * Takes a page number, like setPage, for loading entrust data page by page.
     */
    void queryC2cEntrustData(int page);
    void getUserReceivablesType();
    void getUserIdentifyInfo();
    void getUserInfo();

    void getC2cUserInfo();

    void getC2cUserInfoSuccess(C2cUserVO c2cUserVO);
    void getAllPayTypeSuccess(List<PayTypeVO.DataBean> dataBeans);
    void getUserReceivablesTypeSuccess(C2cUserReceivablesTypeVO c2cUserReceivablesTypeVO);
}
