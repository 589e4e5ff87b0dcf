/*
 * Lists the email registration calls, each taking the ApiService to use and the
 * IEmailRegisterPresenter involved, and returning nothing.
 */
package com.quabevik.mvp.user.model;

import com.quabevik.data.ApiService;
import com.quabevik.mvp.user.bean.SendCodeDTO;
import com.quabevik.mvp.user.bean.UserDTO;
import com.quabevik.mvp.user.presenter.IEmailRegisterPresenter;

/**
 * desc:用于获取邮件注册的网络数据
 */


public interface IEmailRegisterModel {

    void register(ApiService apiService, UserDTO userDTO, IEmailRegisterPresenter presenter);

    /**
     * Takes a SendCodeDTO, the same type the activation and phone registration models use for
     * sending codes.
     */
    void sendEmail(ApiService apiService, SendCodeDTO sendCodeDTO, IEmailRegisterPresenter presenter);

    void getGTCode(ApiService apiService, String account, IEmailRegisterPresenter presenter);
}
