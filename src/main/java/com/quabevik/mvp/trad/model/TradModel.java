/*
 * Sends the trading screen's network requests through the ApiService passed in and reports results
 * to the ITradPresenter passed with the same call. The class has no fields, so every method
 * returns as soon as its request is enqueued, and the presenter hears back later from Retrofit's
 * callback. Only HTTP status 200 exactly counts as success. Order placement and cancellation turn
 * the error body into a message for the presenter. The watch-list requests report success alone,
 * and network failures reach the presenter in none of the methods.
 */
package com.quabevik.mvp.trad.model;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.quabevik.core.QuabevikApplication;
import com.quabevik.data.ApiService;
import com.quabevik.mvp.asset.bean.Asset;
import com.quabevik.mvp.trad.bean.CannelOrderDto;
import com.quabevik.mvp.trad.bean.Entrust;
import com.quabevik.mvp.trad.bean.OptionalDTO;
import com.quabevik.mvp.trad.bean.OrderDTo;
import com.quabevik.mvp.trad.presenter.ITradPresenter;
import com.quabevik.utils.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TradModel implements ITradModel {
    @Override
    public void getCurrMarketEntrust(ApiService apiService, String symbol, final ITradPresenter presenter) {
        // The fixed arguments 1, null and 30 come before the symbol on every call.
        apiService.getCurrMarketEntrust(1, null, 30, symbol)
                .enqueue(new Callback<Entrust>() {
                    @Override
                    public void onResponse(Call<Entrust> call, Response<Entrust> response) {
                        // Retrofit gives a null body for an unsuccessful status, so getData()
                        // would throw here; the catch logs it and the presenter is not called.
                        try {
                            presenter.getCurrMarketEntrustSuccess(response.body().getData());
                        } catch (Exception e) {
                            Log.e("TAG", "error");
                        }

                    }

                    @Override
                    public void onFailure(Call<Entrust> call, Throwable t) {
                        Log.e("TAG", t.toString());
                    }
                });
    }

    @Override
    public void getAssetList(ApiService apiService, final ITradPresenter presenter) {
        apiService.getAssetList()
                .enqueue(new Callback<Asset>() {
                    @Override
                    public void onResponse(Call<Asset> call, Response<Asset> response) {
                        // The whole Response is forwarded for any status, so the presenter must
                        // check success and a possibly null body itself.
                        presenter.getAssetListSuccess(response);
                    }

                    @Override
                    public void onFailure(Call<Asset> call, Throwable t) {

                    }
                });
    }

    @Override
    public void submitDirection0(ApiService apiService, String symbol, String type, String amount, String price, final ITradPresenter presenter) {
        // The amount is sent as the caller's decimal string, unchanged, together with the
        // caller's price string.
        apiService.submitDirection0(new OrderDTo(symbol,amount,type,price))
                .enqueue(new Callback<JSONObject>() {
                    @Override
                    public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                        // Only 200 passes: a 201 or 204 would take the error branch even though
                        // Retrofit counts it as successful.
                        if (response.code() == 200){
                            presenter.submitDirection0Success();
                        }else{
                            // Both order types report failure through submitDirectionError, so the
                            // presenter cannot tell from the callback which kind failed.
                            String error = Utils.doErrorBody(response.errorBody());
                            presenter.submitDirectionError(error);
                        }
                    }

                    @Override
                    public void onFailure(Call<JSONObject> call, Throwable t) {

                    }
                });
    }

    @Override
    public void submitDirection1(ApiService apiService, String symbol, String type, String amount, final ITradPresenter presenter) {
        // Same order object as submitDirection0 but with a null price, and posted through a
        // separate endpoint.
        apiService.submitDirection1(new OrderDTo(symbol, amount, type,null))
                .enqueue(new Callback<JSONObject>() {
                    @Override
                    public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {

                        if (response.code() == 200){
                            presenter.submitDirection1Success();
                        }else{
                            String error = Utils.doErrorBody(response.errorBody());
                            presenter.submitDirectionError(error);
                        }
                    }

                    @Override
                    public void onFailure(Call<JSONObject> call, Throwable t) {

                    }
                });
    }

    @Override
    public void cannelOrder(ApiService apiService, int oid, String type, String symbol, final ITradPresenter presenter) {
        apiService.cannelOrder(new CannelOrderDto(oid,type,symbol))
                .enqueue(new Callback<JSONObject>() {
                    @Override
                    public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                        // Failures here go to requestFail rather than submitDirectionError, unlike
                        // the two order methods.
                        if (response.code() == 200){
                            presenter.cannelOrderSuccess();
                        }else{
                            String error = Utils.doErrorBody(response.errorBody());
                            presenter.requestFail(error);
                        }
                    }

                    @Override
                    public void onFailure(Call<JSONObject> call, Throwable t) {

                    }
                });
    }

    @Override
    public void addOptional(ApiService apiService, String code, Long tradeDigLimit, final ITradPresenter presenter) {
        // The user id is parsed with Integer.valueOf, so a non-numeric uid throws
        // NumberFormatException before anything is enqueued; the Long limit becomes text, for
        // example 8 gives "8" and a null Long gives "null".
        apiService.addOptional(new OptionalDTO(Integer.valueOf(QuabevikApplication.getLoginUser().getUid()),String.valueOf(tradeDigLimit),code))
                .enqueue(new Callback<JSONObject>() {
                    @Override
                    public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                        // Any status other than 200 produces no presenter callback at all.
                        if (response.code() == 200){
                            presenter.addOptionalSuccess();
                        }
                    }

                    @Override
                    public void onFailure(Call<JSONObject> call, Throwable t) {

                    }
                });
    }

    @Override
    public void cannelOptional(ApiService apiService, String code, final ITradPresenter presenter) {
        // Only the code is sent here, with no user id, unlike addOptional.
        apiService.cannelOptional(code)
                .enqueue(new Callback<JSONObject>() {
                    @Override
                    public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                        // As with adding, a non-200 status leaves the presenter uninformed.
                        if (response.code() == 200){
                            presenter.cannelOptionalSuccess();
                        }
                    }

                    @Override
                    public void onFailure(Call<JSONObject> call, Throwable t) {

                    }
                });
    }
}
