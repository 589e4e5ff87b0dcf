package com.quabevik.mvp.c2c.dagger2;

import com.alibaba.fastjson.JSONObject;
import com.quabevik.data.ApiService;
import com.quabevik.mvp.c2c.bean.SaveUserDTO;
import com.quabevik.mvp.c2c.model.IC2cInfoSetModel;
import com.quabevik.mvp.c2c.presenter.IC2cInfoSetPresenter;
import com.quabevik.utils.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Saves the C2C nickname and fund password. It sits in the dagger2 package because
 * C2cInfoSetPresenter imports it from there.
 */
public class C2cInfoSetModel implements IC2cInfoSetModel {
    @Override
    public void c2cUserInfoSave(ApiService apiService, SaveUserDTO saveUserDTO, IC2cInfoSetPresenter ic2cInfoSetPresenter) {
        apiService.c2cUserInfoSave(saveUserDTO).enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                if (response.code() == 200) {
                    ic2cInfoSetPresenter.c2cUserInfoSaveSuccess();
                } else {
                    String error = Utils.doErrorBody(response.errorBody());
                    ic2cInfoSetPresenter.fail(error);
                }
            }

            // A network failure is reported to the presenter as a failure.
            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                ic2cInfoSetPresenter.fail(t.getMessage());
            }
        });
    }
}
