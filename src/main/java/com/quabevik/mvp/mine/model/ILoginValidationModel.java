/*
 * Declares the login-validation model's operations: three status switches taking an int status
 * plus a code string, a code-sending call and a getGTCode fetch, each given the ApiService and the
 * presenter to report to.
 */
package com.quabevik.mvp.mine.model;

import com.quabevik.data.ApiService;
import com.quabevik.mvp.mine.presenter.ILoginValidationPresenter;
import com.quabevik.mvp.user.bean.SendCodeDTO;

public interface ILoginValidationModel {
    void getGTCode(ApiService apiService, ILoginValidationPresenter iLoginValidationPresenter);
    void switchEmailStatus(ApiService apiService, int googleStatus, String code, ILoginValidationPresenter iLoginValidationPresenter);
    void switchGoogleStatus(ApiService apiService, int googleStatus, String code, ILoginValidationPresenter iLoginValidationPresenter);
    void switchPhoneStatus(ApiService apiService, int phoneStatus, String code, ILoginValidationPresenter iLoginValidationPresenter);
    void sendCode(ApiService apiService, SendCodeDTO sendCodeDTO, ILoginValidationPresenter iLoginValidationPresenter);
}
