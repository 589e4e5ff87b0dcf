/*
 * Declares phone registration operations: besides register, sendEmail and getGTCode, it adds
 * getPhoneCountry, which needs only the service and presenter.
 */
package com.quabevik.mvp.user.model;

import com.quabevik.data.ApiService;
import com.quabevik.mvp.user.bean.SendCodeDTO;
import com.quabevik.mvp.user.bean.UserDTO;
import com.quabevik.mvp.user.presenter.IPhoneRegisterPresenter;

/**
 * desc:用于获取手机注册的网络数据
 */


public interface IPhoneRegisterModel {

    void register(ApiService apiService, UserDTO userDTO, IPhoneRegisterPresenter presenter);

    void getPhoneCountry(ApiService apiService, IPhoneRegisterPresenter presenter);

    /**
     * Takes the same SendCodeDTO as the other models' sendEmail methods.
     */
    void sendEmail(ApiService apiService, SendCodeDTO sendCodeDTO, IPhoneRegisterPresenter presenter);

    void getGTCode(ApiService apiService, String account, IPhoneRegisterPresenter presenter);
}
