package com.quabevik.mvp.mine.view;

import com.quabevik.mvp.mine.bean.GoogleVO;
import com.quabevik.mvp.mine.bean.PhoneCountryNumVO;

import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Callbacks of the binding page: the captcha data, the code sender, the three bindings and the C2C
 * nickname save that follows a phone binding (type 4).
 */
public interface IBindingPageView {
    void getGoogleBindInfoSuccess(GoogleVO googleVO);

    void getEmailGTCodeSuccess(JSONObject jsonObject);

    void sendTelCodeSuccess();

    void confirmBindPhoneSuccess();

    /**
     * Unlike bindGoogleFail, the phone and captcha failures carry the server message.
     */
    void confirmBindPhoneFail(String message);

    void getPhoneCountrySuccess(ArrayList<PhoneCountryNumVO.DataBean> list);

    /**
     * Failure to fetch the captcha data, kept apart from failMessage.
     */
    void getGTCodeFail(String message);

    void bindGoogleSuccess();

    void bindGoogleFail();

    void bindEmailSuccess();

    void failMessage(String message);

    void saveC2cNickAndPwdSuccess();
}
