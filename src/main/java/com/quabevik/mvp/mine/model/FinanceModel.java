/*
 * Requests one page of the finance list through ApiService, filtered by the dateTime and date
 * strings as given. On a 200 status the body's getData result goes to getFinanceListSuccess.
 */
package com.quabevik.mvp.mine.model;

import com.quabevik.data.ApiService;
import com.quabevik.mvp.mine.bean.FinanceVO;
import com.quabevik.mvp.mine.presenter.IFinancePresenter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FinanceModel implements IFinanceModel {
    /**
     * page, dateTime and date are passed to the endpoint unchanged, in that order.
     */
    @Override
    public void getFinanceList(ApiService apiSerivce,int page, String dateTime, String date, IFinancePresenter iFinancePresenter) {
        apiSerivce.getFinanceList(page,dateTime,date).enqueue(new Callback<FinanceVO>() {
            @Override
            public void onResponse(Call<FinanceVO> call, Response<FinanceVO> response) {
                // Only a 200 response reaches the presenter. Other statuses and network failures
                // produce no callback.
                if(response.code() == 200) {
                    iFinancePresenter.getFinanceListSuccess(response.body().getData());
                }
            }

            @Override
            public void onFailure(Call<FinanceVO> call, Throwable t) {

            }
        });
    }
}
