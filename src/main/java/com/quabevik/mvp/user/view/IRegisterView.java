/*
 * Registration view callbacks like IEmailRegisterView, except that success receives the Retrofit
 * Response carrying the UserVO.
 */
package com.quabevik.mvp.user.view;

import com.quabevik.mvp.user.bean.UserVO;

import org.json.JSONObject;

import retrofit2.Response;

public interface IRegisterView {

    void getEmailGTCodeSuccess(JSONObject responseObj);

    void sendEmailSuccess();

    void sendEmailError(Throwable throwable);

    void registerSuccess(Response<UserVO> responseUserVO);

    void registerFail(String errorCode);

    void getGTCodeFail();

}
