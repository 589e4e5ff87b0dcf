package com.quabevik.mvp.user.view;

import com.quabevik.mvp.mine.bean.PhoneCountryNumVO;
import com.quabevik.mvp.user.bean.UserVerifyVO;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Screen side of the forgot and reset password flows. Each request answers through one success
 * method or one failure method that carries the message or code to show.
 */
public interface ISetPwdView {

    void failMessage(String errorMsg);

    void checkUserSuccess(UserVerifyVO.DataBean user);

    void getGTCodeSuccess(JSONObject object);

    void sendEmailSuccess();

    void sendEmailError(String error);

    void forgetPwdNextSuccess();

    void forgetPwdNextFail(String failMessage);

    void forgetPwdCompleteSuccess();

    void forgetPwdCompleteError(String error);

    void confirmResetPwdSuccess();

    void confirmResetPwdError(String error);

    void getPhoneCountrySuccess(ArrayList<PhoneCountryNumVO.DataBean> list);
}
