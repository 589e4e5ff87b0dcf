/*
 * Performs the candy screen's network calls through ApiService. Each call is enqueued with
 * Retrofit, so its result arrives later in a callback that reports to the given presenter. Only
 * HTTP 200 counts as success. Other codes have their error body turned into a string by
 * Utils.doErrorBody and passed to errMessage, except identity status, whose non-200 replies are
 * dropped. Transport failures are only logged or ignored. The model holds no state, and the
 * ApiService and presenter come in with each call.
 */
package com.quabevik.mvp.activity.model;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.quabevik.data.ApiService;
import com.quabevik.mvp.activity.bean.CandyNotcieVO;
import com.quabevik.mvp.activity.bean.CandyVO;
import com.quabevik.mvp.activity.presenter.ICandyPresenter;
import com.quabevik.mvp.mine.bean.IdentifyStatus;
import com.quabevik.utils.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CandyModel implements ICandyModel {

    @Override
    public void getCandyData(ApiService apiService, ICandyPresenter iCandyPresenter) {
        Call<CandyVO> call = apiService.getCandyData();
        call.enqueue(new Callback<CandyVO>() {
            @Override
            public void onResponse(Call<CandyVO> call, Response<CandyVO> response) {
                // Success means exactly 200, so another 2xx code such as 201 goes down the error
                // branch.
                if (response.code() == 200){
                    // Only the data part of the CandyVO body is passed on.
                    iCandyPresenter.getCandyDataSuccess(response.body().getData());
                }else {
                    String err = Utils.doErrorBody(response.errorBody());
                    iCandyPresenter.errMessage(err);
                }
            }
            @Override
            public void onFailure(Call<CandyVO> call, Throwable t) {
                Log.e("TAG","error");
            }
        });
    }

    @Override
    public void getCandyNotice(ApiService apiService, ICandyPresenter iCandyPresenter) {
        Call<CandyNotcieVO> call = apiService.getCandyNotice();
        call.enqueue(new Callback<CandyNotcieVO>() {
            @Override
            public void onResponse(Call<CandyNotcieVO> call, Response<CandyNotcieVO> response) {
                if (response.code() == 200){
                    // The notice body's data is a list, and it is forwarded whole.
                    iCandyPresenter.getCandyNoticeSuccess(response.body().getData());
                }else {
                    String err = Utils.doErrorBody(response.errorBody());
                    iCandyPresenter.errMessage(err);
                }
            }
            @Override
            public void onFailure(Call<CandyNotcieVO> call, Throwable t) {
                Log.e("TAG","error");
            }
        });
    }

    @Override
    public void addCandy(ApiService apiService, int id,int position, ICandyPresenter iCandyPresenter) {
        // Request body: activity_id carries the id argument and type carries the position
        // argument, so addCandy(api, 7, 2, p) sends {activity_id:7, type:2}.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("activity_id",id);
        jsonObject.put("type",position);
        Call<JSONObject> call = apiService.addCandy(jsonObject);
        call.enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                if (response.code() == 200){
                    // Nothing from the response body is passed on; the callback alone signals
                    // success.
                    iCandyPresenter.addCandySuccess();
                }else {
                    String err = Utils.doErrorBody(response.errorBody());
                    iCandyPresenter.errMessage(err);
                }
            }
            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {

            }
        });
    }

    @Override
    public void getIdentifyStatus(ApiService apiService, ICandyPresenter iCandyPresenter) {
        Call<IdentifyStatus> call = apiService.getIdentifyStatus();
        call.enqueue(new Callback<IdentifyStatus>() {
            @Override
            public void onResponse(Call<IdentifyStatus> call, Response<IdentifyStatus> response) {
                if (response.code() == 200){
                    // The whole IdentifyStatus body goes to the presenter, which stores it for
                    // later dialog clicks.
                    iCandyPresenter.getIdentifyStatusSuccess(response.body());
                }
            }
            @Override
            public void onFailure(Call<IdentifyStatus> call, Throwable t) {

            }
        });
    }


}
