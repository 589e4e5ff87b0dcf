/*
 * Declares a registration flow tied to RegisterActivity pages: sending a code, registering a
 * UserDTO and fetching a GTCodeVO. The send and register success callbacks receive the Retrofit
 * Response objects.
 */
package com.quabevik.mvp.user.presenter;

import com.alibaba.fastjson.JSONObject;
import com.quabevik.mvp.user.bean.GTCodeVO;
import com.quabevik.mvp.user.bean.SendCodeDTO;
import com.quabevik.mvp.user.bean.UserDTO;
import com.quabevik.mvp.user.bean.UserVO;
import com.quabevik.mvp.user.view.RegisterActivity;

import retrofit2.Response;

/**
 * 注册接口
 */

public interface IRegisterPresenter {

    void sendEmail(SendCodeDTO sendCodeDTO);
    void sendEmailSuccess(Response<JSONObject> jsonObject);
    void sendEmailError(Throwable throwable);

    void registerSuccess(Response<UserVO> jsonObject);

    void register(UserDTO UserDTO);
    /**
     * Takes the hosting RegisterActivity and an int index, while switchPage takes the id of the
     * next page.
     */
    void setFragment(RegisterActivity main, int index);
    void switchPage(int nextId);

    void getGTCode(String phone);
    void getGTCodeSuccess(GTCodeVO gtCodeVO);
    void getGTCodeFail();
}
