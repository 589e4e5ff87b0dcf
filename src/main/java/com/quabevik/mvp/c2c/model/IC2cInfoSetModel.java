/*
 * Declares one request that saves a SaveUserDTO through the ApiService and replies through the
 * given IC2cInfoSetPresenter.
 */
package com.quabevik.mvp.c2c.model;

import com.quabevik.data.ApiService;
import com.quabevik.mvp.c2c.bean.SaveUserDTO;
import com.quabevik.mvp.c2c.presenter.IC2cInfoSetPresenter;

public interface IC2cInfoSetModel {
    void c2cUserInfoSave(ApiService apiService, SaveUserDTO saveUserDTO, IC2cInfoSetPresenter ic2cInfoSetPresenter);
}
