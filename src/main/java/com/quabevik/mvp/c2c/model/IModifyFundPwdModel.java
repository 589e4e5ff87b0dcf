/*
 * Declares fund-password work for one presenter: changing the password, sending a verification
 * code and fetching a GT code. Each call takes the API service and reports back to that presenter.
 */
package com.quabevik.mvp.c2c.model;

import com.quabevik.data.ApiService;
import com.quabevik.mvp.c2c.presenter.IModifyFundPwdPresenter;
import com.quabevik.mvp.user.bean.SendCodeDTO;

public interface IModifyFundPwdModel {
    void modifyFundPwd(ApiService apiService, String oldPwd, String newPwd, IModifyFundPwdPresenter iModifyFundPwdPresenter);

    void sendCode(ApiService apiService, SendCodeDTO dto, IModifyFundPwdPresenter iModifyFundPwdPresenter);

    void getGTCode(ApiService apiService, IModifyFundPwdPresenter iModifyFundPwdPresenter);
}
