/*
 * Fetches pages of notices, clears all notices, and removes a single notice by id through
 * ApiService. Results of listing and clearing reach IC2cNoticePresenter only on a 200 status.
 * Other statuses and network failures produce no callback.
 */
package com.quabevik.mvp.c2c.model;

import com.alibaba.fastjson.JSONObject;
import com.quabevik.data.ApiService;
import com.quabevik.mvp.c2c.bean.C2cNotice;
import com.quabevik.mvp.c2c.presenter.IC2cNoticePresenter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class C2cNoticeModel implements IC2cNoticeModel{
    @Override
    public void getC2cNotice(ApiService apiService, int pageNo, IC2cNoticePresenter ic2cNoticePresenter) {
        // Every page request sends the same fixed array {0,1} along with the caller's pageNo.
        apiService.getC2cNotice(new int[]{0,1}, pageNo).enqueue(new Callback<C2cNotice>() {
            @Override
            public void onResponse(Call<C2cNotice> call, Response<C2cNotice> response) {
                if (response.code() == 200) {
                    ic2cNoticePresenter.getC2cNoticeSuccess(response.body().getData());
                }
            }

            @Override
            public void onFailure(Call<C2cNotice> call, Throwable t) {

            }
        });
    }

    @Override
    public void clearNotice(ApiService apiService, IC2cNoticePresenter ic2cNoticePresenter) {
        apiService.clearNotice().enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                if (response.code() == 200) {
                    // A successful clear carries no data to the presenter; it is only signalled.
                    ic2cNoticePresenter.clearNoticeSuccess();
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {

            }
        });
    }

    @Override
    public void removeNotice(ApiService apiService, int id, IC2cNoticePresenter presenter) {
        apiService.removeNotice(id).enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {

            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {

            }
        });
    }
}
