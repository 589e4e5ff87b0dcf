/*
 * Declares the activation operations: sending a code email, activating an account with a code, and
 * getGTCode for an account, each returning void and taking the presenter.
 */
package com.quabevik.mvp.user.model;

import com.quabevik.data.ApiService;
import com.quabevik.mvp.user.bean.SendCodeDTO;
import com.quabevik.mvp.user.presenter.IActivatePresenter;

/**
 * 激活页面数据
 */


public interface IActivateModel {

    void sendEmail(ApiService apiService, SendCodeDTO sendCodeDTO, IActivatePresenter presenter);

    void activate(ApiService apiService, String account, String code, IActivatePresenter presenter);

    void getGTCode(ApiService apiService, String account, IActivatePresenter presenter);
}
