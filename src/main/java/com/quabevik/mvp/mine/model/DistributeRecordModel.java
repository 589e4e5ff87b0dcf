/*
 * Requests one page of distribution records through ApiService and reports the result to
 * IDistributeRecordPresenter. A 200 status passes the body's getData result to
 * getDistributeRecordDataSuccess. Any other status turns the error body into text with
 * Utils.doErrorBody and passes it to failMessage. A network failure makes no presenter call.
 */
package com.quabevik.mvp.mine.model;

import com.quabevik.data.ApiService;
import com.quabevik.mvp.mine.bean.DistributeRecordVO;
import com.quabevik.mvp.mine.presenter.IDistributeRecordPresenter;
import com.quabevik.utils.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DistributeRecordModel implements IDistributeRecordModel {
    /**
     * The page number is passed to getDistributeRecordData as given. This method does no bounds
     * checking, so paging rules belong to the caller and the server.
     */
    @Override
    public void getDistributeRecordData(ApiService apiService,int page, IDistributeRecordPresenter distributeRecordPresenter) {
        apiService.getDistributeRecordData(page).enqueue(new Callback<DistributeRecordVO>() {
            @Override
            public void onResponse(Call<DistributeRecordVO> call, Response<DistributeRecordVO> response) {
                // Only status 200 counts as success. Any other code, including other 2xx codes,
                // goes to failMessage.
                if (response.code()==200){
                    distributeRecordPresenter.getDistributeRecordDataSuccess(response.body().getData());
                }else {
                    String error = Utils.doErrorBody(response.errorBody());
                    distributeRecordPresenter.failMessage(error);
                }
            }

            @Override
            public void onFailure(Call<DistributeRecordVO> call, Throwable t) {

            }
        });
    }
}
