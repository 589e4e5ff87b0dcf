package com.quabevik.mvp.mine.model;

import com.quabevik.data.ApiService;
import com.quabevik.mvp.c2c.bean.SaveUserDTO;
import com.quabevik.mvp.mine.presenter.IBindingPagePresenter;
import com.quabevik.mvp.user.bean.SendCodeDTO;

/**
 * Requests of the binding page (phone, Google authenticator, e-mail); each result goes to the
 * presenter it is given.
 */
public interface IBindingPageModel {
    /**
     * The presenter is passed with every request, so one model can serve any binding page
     * presenter and needs no stored reference.
     */
    void getGoogleBindInfo(ApiService apiService, IBindingPagePresenter iBindingPagePresenter);

    void getGTCode(ApiService apiService, String account, IBindingPagePresenter iBindingPagePresenter);

    void sendTelCode(ApiService apiService, SendCodeDTO dto, IBindingPagePresenter iBindingPagePresenter);

    void confirmBindPhone(ApiService apiService, String phone, String code, String gtCode, IBindingPagePresenter iBindingPagePresenter);

    void getPhoneCountry(ApiService apiService, IBindingPagePresenter iBindingPagePresenter);

    void bindGoogle(ApiService apiService, String code, String gtCode, IBindingPagePresenter iBindingPagePresenter);

    void bindEmail(ApiService apiService, String email, String code, IBindingPagePresenter iBindingPagePresenter);

    void saveC2cNickAndPwd(ApiService apiService, SaveUserDTO dto, IBindingPagePresenter iBindingPagePresenter);
}
