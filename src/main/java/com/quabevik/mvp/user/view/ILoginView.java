/*
 * Callbacks a login presenter makes into its view: captcha parameters, login and pre-login
 * results, token and user-info requests, and requests to close popups, the keyboard or the
 * captcha.
 */
package com.quabevik.mvp.user.view;

import com.quabevik.mvp.user.bean.UserVO;

import org.json.JSONObject;

public interface ILoginView {

    void getGTCodeSuccess(JSONObject responseObj);

    void loginSuccess();

    void popwindowDiss();

    void keyboardDiss();

    void getOptionComplete();

    void getUserInfoSuccess();

    void getUserInfoFail();

    void loginError(String errorCode);

    void requestTokenFail();

    void requestTokenSuccess();

    void loginPageReset();

    void closeGt();

    void loginPreSuccess(UserVO userVO);

    void loginPreError(String result);
}
