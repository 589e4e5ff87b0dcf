/*
 * Requests one page of the C2C entrust list through ApiService and hands the page data to
 * whichever list presenter the caller passed. Retrofit's enqueue sends the request asynchronously,
 * so results reach the presenter later through the callbacks rather than as a return value.
 */
package com.quabevik.mvp.c2c.model;

import android.util.Log;

import com.quabevik.data.ApiService;
import com.quabevik.mvp.c2c.bean.C2cEntrustVO;
import com.quabevik.mvp.c2c.presenter.IC2cBuyListPresenter;
import com.quabevik.mvp.c2c.presenter.IC2cSellListPresenter;
import com.quabevik.utils.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Both overloads fetch the same entrust list in pages of 10 and differ in which list presenter
 * gets the result; only the buy list presenter also hears of a refused or failed request.
 */
public class C2CTradeListModel implements IC2cTradeListModel {
    @Override
    public void getC2cEntrustList(ApiService apiService, String unit, int pageNo, int direction, String startDatetime, String endDatetime, Integer status, IC2cBuyListPresenter ic2cBuyListPresenter) {
        // The page size is fixed at 10, so a pageNo of 3 asks the server for entries 21 to 30,
        // assuming pages start at 1. The other filters pass through unchanged, and status may be
        // null.
        apiService.getC2cEntrustList(unit, pageNo, 10, direction, startDatetime, endDatetime, status).enqueue(new Callback<C2cEntrustVO>() {
            @Override
            public void onResponse(Call<C2cEntrustVO> call, Response<C2cEntrustVO> response) {
                // Other codes report the error code, and network failures an empty message.
                if (response.code() == 200) {
                    // The body is read without a null check, and only its data part goes to the
                    // presenter.
                    ic2cBuyListPresenter.getC2cEntrustListSuccess(response.body().getData());
                } else {
                    ic2cBuyListPresenter.fail(Utils.doErrorBody(response.errorBody()));
                }
            }

            @Override
            public void onFailure(Call<C2cEntrustVO> call, Throwable t) {
                // The log entry has an empty message, so nothing about the Throwable is recorded.
                Log.e("tag", "");
                ic2cBuyListPresenter.fail("");
            }
        });
    }

    @Override
    public void getC2cEntrustList(ApiService apiService, String unit, int pageNo, int direction, String startDatetime, String endDatetime, Integer status, IC2cSellListPresenter ic2cSellListPresenter) {
        // The request is identical to the buy overload, with the same fixed page size of 10.
        apiService.getC2cEntrustList(unit, pageNo, 10, direction, startDatetime, endDatetime, status).enqueue(new Callback<C2cEntrustVO>() {
            @Override
            public void onResponse(Call<C2cEntrustVO> call, Response<C2cEntrustVO> response) {
                // The test is for exactly 200, so a 201 or 204 response is also not passed on.
                if (response.code() == 200) {
                    ic2cSellListPresenter.getC2cEntrustListSuccess(response.body().getData());
                }
            }

            @Override
            public void onFailure(Call<C2cEntrustVO> call, Throwable t) {
                // A network failure is logged with an empty message, and the sell presenter gets
                // no call.
                Log.e("tag", "");
            }
        });
    }
}
