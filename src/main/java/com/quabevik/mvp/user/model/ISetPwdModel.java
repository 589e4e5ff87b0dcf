package com.quabevik.mvp.user.model;

import com.quabevik.data.ApiService;
import com.quabevik.mvp.user.bean.SendCodeDTO;
import com.quabevik.mvp.user.bean.UserDTO;
import com.quabevik.mvp.user.presenter.ISetPwdPresenter;

/**
 * Network side of the password screen; results go back through the presenter.
 */
public interface ISetPwdModel {

    /**
     * SetPwdModel only logs a failure here and calls no presenter callback.
     */
    void getPhoneCountry(ApiService apiService, ISetPwdPresenter presenter);

    void getGTCode(ApiService apiService, String account, ISetPwdPresenter presenter);

    /**
     * Yields the token that forgetPwdComplete's UserDTO carries.
     */
    void checkUser(ApiService apiService, UserDTO userDTO, ISetPwdPresenter presenter);

    void sendEmail(ApiService apiService, SendCodeDTO sendCodeDTO, ISetPwdPresenter presenter);

    void forgetPwdComplete(ApiService apiService, UserDTO userDTO, ISetPwdPresenter presenter);

    void confirmResetPwd(ApiService apiService, UserDTO userDTO, ISetPwdPresenter presenter);
}
