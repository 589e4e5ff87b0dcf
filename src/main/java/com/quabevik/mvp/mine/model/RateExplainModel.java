/*
 * Fetches withdrawal fee data: getRateData enqueues ApiService.getRateData and, on HTTP 200 only,
 * passes the WithdrawalFeeVo's getData() payload to the presenter.
 */
package com.quabevik.mvp.mine.model;

import com.quabevik.data.ApiService;
import com.quabevik.mvp.mine.bean.WithdrawalFeeVo;
import com.quabevik.mvp.mine.presenter.IRateExplainPresenter;

import java.net.HttpURLConnection;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RateExplainModel implements IRateExplainModel {
    @Override
    public void getRateData(ApiService apiService, IRateExplainPresenter iRateExplainPresenter) {
        apiService.getRateData()
                .enqueue(new Callback<WithdrawalFeeVo>() {
                    @Override
                    public void onResponse(Call<WithdrawalFeeVo> call, Response<WithdrawalFeeVo> response) {
                        if(response.code() == HttpURLConnection.HTTP_OK){
                            iRateExplainPresenter.getRateDataSuccess(response.body().getData());
                        }
                    }

                    // Transport failures land here and, like non-200 responses, produce no
                    // presenter call, so the presenter receives either getRateDataSuccess or
                    // nothing.
                    @Override
                    public void onFailure(Call<WithdrawalFeeVo> call, Throwable t) {

                    }
                });
    }
}
