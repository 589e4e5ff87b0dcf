/*
 * Declares the three registration calls, getGTCode, register and sendEmail, each taking an
 * IRegisterPresenter and returning void.
 */
package com.quabevik.mvp.user.model;

import com.quabevik.data.ApiService;
import com.quabevik.mvp.user.bean.SendCodeDTO;
import com.quabevik.mvp.user.bean.UserDTO;
import com.quabevik.mvp.user.presenter.IRegisterPresenter;

/**
 *  用于获取注册页面网络数据
 */

public interface IRegisterModel {

    void getGTCode(ApiService apiService, String account, IRegisterPresenter presenter);

    /**
     * userDTO holds the registration input, the same DTO type the email and phone models take.
     */
    void register(ApiService apiService, UserDTO userDTO, IRegisterPresenter presenter);

    void sendEmail(ApiService apiService, SendCodeDTO sendCodeDTO, IRegisterPresenter presenter);
}
