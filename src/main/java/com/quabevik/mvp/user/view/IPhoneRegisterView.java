/*
 * Callbacks for phone-number registration: captcha parameters, code sent, country dialling-code
 * list, success, and a single failure path carrying an error code.
 */
package com.quabevik.mvp.user.view;

import com.quabevik.mvp.mine.bean.PhoneCountryNumVO;

import java.util.ArrayList;

import org.json.JSONObject;

public interface IPhoneRegisterView {

    void getEmailGTCodeSuccess(JSONObject responseObj);

    void sendEmailSuccess();

    void getPhoneCountrySuccess(ArrayList<PhoneCountryNumVO.DataBean> dataBeans);

    void registerSuccess();

    void failMessage(String errorCode);

}
