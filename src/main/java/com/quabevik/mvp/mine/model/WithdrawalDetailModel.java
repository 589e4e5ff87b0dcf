/*
 * Runs the withdrawal-detail requests through Retrofit and reports each outcome to the
 * IWithdrawalDetailPresenter passed in. Both methods follow one pattern: HTTP 200 leads to a
 * success callback, any other status to fail with text built from the error body, and a transport
 * failure to fail with an empty message. Responses are read as raw fastjson JSONObjects rather
 * than typed beans.
 */
package com.quabevik.mvp.mine.model;

import com.alibaba.fastjson.JSONObject;
import com.quabevik.data.ApiService;
import com.quabevik.mvp.mine.presenter.IWithdrawalDetailPresenter;
import com.quabevik.utils.Utils;

import java.net.HttpURLConnection;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WithdrawalDetailModel implements IWithdrawalDetailModel {
    @Override
    public void getCoinWalletAddress(ApiService apiService, String coinId, IWithdrawalDetailPresenter iWithdrawalDetailPresenter) {
        // The coin's address comes from the getDepositAddress endpoint, keyed by the coinId
        // string.
        apiService.getDepositAddress(coinId).enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                if (response.code() == HttpURLConnection.HTTP_OK) {
                    // Reads three strings from the nested data object, deposit_address,
                    // deposit_tips and tag, and passes them to the presenter in that order.
                    JSONObject jsonObject = response.body().getJSONObject("data");
                    String depositAddress = jsonObject.getString("deposit_address");
                    String depositTips = jsonObject.getString("deposit_tips");
                    String tag = jsonObject.getString("tag");
                    iWithdrawalDetailPresenter.getDepositAddressSuccess(depositAddress, depositTips, tag);
                } else {
                    String errorMessage = Utils.doErrorBody(response.errorBody());
                    iWithdrawalDetailPresenter.fail(errorMessage);
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                // Transport failures carry no error text, unlike non-200 responses, whose text
                // comes from Utils.doErrorBody.
                iWithdrawalDetailPresenter.fail("");
            }
        });
    }

    @Override
    public void cannelWithdrawal(ApiService apiService, int orderId, IWithdrawalDetailPresenter iWithdrawalDetailPresenter) {
        // The int orderId is sent as its decimal string, so 42 becomes "42".
        apiService.cannelWithdrawal(String.valueOf(orderId)).enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                if (response.code() == HttpURLConnection.HTTP_OK) {
                    iWithdrawalDetailPresenter.cannelWithdrawalSuccess();
                } else {
                    String errorMessage = Utils.doErrorBody(response.errorBody());
                    iWithdrawalDetailPresenter.fail(errorMessage);
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                iWithdrawalDetailPresenter.fail("");
            }
        });
    }
}
