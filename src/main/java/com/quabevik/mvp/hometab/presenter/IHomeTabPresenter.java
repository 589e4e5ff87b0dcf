/*
 * Lists the home tab requests alongside result callbacks such as checkAppVersionSuccess,
 * checkAppVersionFail and getC2cNoticeSuccess.
 */
package com.quabevik.mvp.hometab.presenter;

import com.quabevik.mvp.c2c.bean.C2cNotice;
import com.quabevik.mvp.hometab.bean.CheckAppVersionVO;

import java.util.List;

public interface IHomeTabPresenter {

    void checkAppVersion();

    void checkAppVersionSuccess(CheckAppVersionVO.DataBean data);

    void checkAppVersionFail();

    void getExchangeRateList();

    void getC2cNotice();

    void getC2cNoticeSuccess(List<C2cNotice.DataBean> data);

    /**
     * HomeTabTabPresenter skips the mine page update in getC2cNoticeSuccess until this has run.
     */
    void initFragment();

    void checkC2cUserInfo();

}
