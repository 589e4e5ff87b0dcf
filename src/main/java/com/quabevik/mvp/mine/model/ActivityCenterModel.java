/*
 * Fetches activity-center data through ApiService asynchronously and reports the result to the
 * presenter. A 200 status passes the response body's getData result to getActivityDataSuccess. Any
 * other status turns the error body into text with Utils.doErrorBody and passes it to errMessage.
 * A network failure makes no presenter call.
 */
package com.quabevik.mvp.mine.model;

import com.quabevik.data.ApiService;
import com.quabevik.mvp.mine.bean.ActivityCenterVO;
import com.quabevik.mvp.mine.presenter.IActivityCenterPresenter;
import com.quabevik.utils.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActivityCenterModel implements IActivityCenterModel {
    @Override
    public void getActivityData(ApiService apiService, IActivityCenterPresenter iActivityCenterPresenter) {
        // enqueue returns at once, and Retrofit on Android delivers the callback on the main
        // thread, so the presenter methods run there.
        apiService.getActivityData().enqueue(new Callback<ActivityCenterVO>() {
            @Override
            public void onResponse(Call<ActivityCenterVO> call, Response<ActivityCenterVO> response) {
                // Only exactly 200 counts as success, so a 201 or 204 goes down the error path.
                if (response.code()==200){
                    iActivityCenterPresenter.getActivityDataSuccess(response.body().getData());
                }else {
                    // doErrorBody turns the raw error body into the message text the presenter
                    // shows or handles.
                    String error = Utils.doErrorBody(response.errorBody());
                    iActivityCenterPresenter.errMessage(error);
                }
            }

            @Override
            public void onFailure(Call<ActivityCenterVO> call, Throwable t) {

            }
        });
    }
}
