/*
 * Presenter contract for the account screen. Each request (user info, identity status, bound and
 * all pay types, C2C user info) pairs with a success callback that carries its result.
 * isInfoPerfect has two overloads: one takes only a type, the other also takes identity status
 * data.
 */
package com.quabevik.mvp.mine.presenter;

import com.quabevik.mvp.c2c.bean.C2cUserReceivablesTypeVO;
import com.quabevik.mvp.c2c.bean.C2cUserVO;
import com.quabevik.mvp.c2c.bean.PayTypeVO;
import com.quabevik.mvp.mine.bean.IdentifyStatus;
import com.quabevik.mvp.user.bean.UserVO;

import java.util.List;

public interface IMinePresenter {

    void getUserInfo();

    void getUserInfoSuccess(UserVO userVO);

    void getIdentifyStatus();

    void getIdentifyStatusSuccess(IdentifyStatus identifyStatus);

    void getBindedPayType();

    void getBindedPayTypeSuccess(List<C2cUserReceivablesTypeVO.DataBean> list);

    void getAllPayType();

    void getAllPayTypeSuccess(List<PayTypeVO.DataBean> list);

    void isInfoPerfect(int type);

    void isInfoPerfect(int type, IdentifyStatus.DataBean dataBean);

    void getC2cUserInfo();

    void getC2cUserInfoSuccess(C2cUserVO.DataBean dataBean);

}
