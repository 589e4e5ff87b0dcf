/*
 * Saves the user's nickname and fund password through the model and forwards the outcome to the
 * view: success with no data, or a failure message.
 */
package com.quabevik.mvp.c2c.presenter;

import android.text.Editable;

import com.quabevik.data.ApiService;
import com.quabevik.mvp.c2c.bean.SaveUserDTO;
import com.quabevik.mvp.c2c.dagger2.C2cInfoSetModel;
import com.quabevik.mvp.c2c.model.IC2cInfoSetModel;
import com.quabevik.mvp.c2c.view.C2CInfoSetViewActivity;
import com.quabevik.mvp.c2c.view.IC2cInfoSetView;
import com.quabevik.utils.Utils;

public class C2cInfoSetPresenter implements IC2cInfoSetPresenter {
    private IC2cInfoSetView ic2cInfoSetView;
    private IC2cInfoSetModel  ic2cInfoSetModel;
    private ApiService apiService;

    public C2cInfoSetPresenter(ApiService apiService, C2CInfoSetViewActivity ic2cInfoSetViewActivity) {
        this.apiService = apiService;
        this.ic2cInfoSetView=ic2cInfoSetViewActivity;
        this.ic2cInfoSetModel = new C2cInfoSetModel();
    }

    @Override
    public void c2cUserInfoSave(Editable nickname, Editable fundPassword, Editable confirmFundPwd) {
        // Only the nickname and an MD5 of the fund password are sent. confirmFundPwd is never read
        // here, so this method does not compare the two password entries. A null Editable throws
        // at toString before the model is called.
        SaveUserDTO saveUserDTO = new SaveUserDTO(nickname.toString(), Utils.md5(fundPassword.toString()));
        ic2cInfoSetModel.c2cUserInfoSave(apiService,saveUserDTO,this);
    }

    @Override
    public void fail(String message) {
        ic2cInfoSetView.fail(message);
    }

    @Override
    public void c2cUserInfoSaveSuccess() {
        ic2cInfoSetView.c2cUserInfoSaveSuccess();
    }
}
