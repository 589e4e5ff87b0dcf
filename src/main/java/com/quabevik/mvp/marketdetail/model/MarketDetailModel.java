/*
 * Sends each request asynchronously through Retrofit's enqueue. Each method returns before any
 * result is known. The matching presenter success method runs later, and only when the HTTP status
 * is exactly 200. For any other status or a network failure, the presenter is not called, so
 * callers cannot rely on hearing back.
 */
package com.quabevik.mvp.marketdetail.model;

import com.alibaba.fastjson.JSONObject;
import com.quabevik.core.QuabevikApplication;
import com.quabevik.data.ApiService;
import com.quabevik.mvp.marketdetail.bean.CoinBaseVO;
import com.quabevik.mvp.marketdetail.presenter.IMarketDetailPresenter;
import com.quabevik.mvp.trad.bean.OptionalDTO;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MarketDetailModel implements IMarketDetailModel
{
    @Override
    public void getCoinInfo(ApiService apiService, String symbol, IMarketDetailPresenter presenter) {
        Call<CoinBaseVO> call = apiService.getCoinInfo(symbol);
        call.enqueue(new Callback<CoinBaseVO>() {
            @Override
            public void onResponse(Call<CoinBaseVO> call, final Response<CoinBaseVO> response) {
                // Only 200 is accepted. For example, a 201 or 204 reply never reaches the
                // presenter.
                if (response.code() == 200) {
                    presenter.getCoinInfoSuccess(response.body());
                }
            }
            @Override
            public void onFailure(Call<CoinBaseVO> call, Throwable t) {
            }
        });
    }

    @Override
    public void addOptional(ApiService apiService, String symbol, Long id, IMarketDetailPresenter presenter) {
        // The request body combines the logged-in user's uid, converted with Integer.valueOf, the
        // id turned into a string, and the symbol. A null id becomes the text "null" because
        // String.valueOf(Object) is used.
        Call<JSONObject> call = apiService.addOptional(new OptionalDTO(Integer.valueOf(QuabevikApplication.getLoginUser().getUid()), String.valueOf(id), symbol));
        call.enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, final Response<JSONObject> response) {
                if (response.code() == 200) {
                    presenter.addOptionalSuccess();
                }
            }
            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
            }
        });
    }

    @Override
    public void cannelOptional(ApiService apiService, String symbol, IMarketDetailPresenter presenter) {
        // Only the symbol is sent. Unlike addOptional, no user id or entry id is included.
        Call<JSONObject> call = apiService.cannelOptional(symbol);
        call.enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, final Response<JSONObject> response) {
                if (response.code() == 200) {
                    presenter.cannelOptionalSuccess();
                }
            }
            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
            }
        });
    }
}
