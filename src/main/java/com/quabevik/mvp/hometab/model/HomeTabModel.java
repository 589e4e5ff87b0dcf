package com.quabevik.mvp.hometab.model;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.quabevik.BuildConfig;
import com.quabevik.core.QuabevikApplication;
import com.quabevik.data.ApiService;
import com.quabevik.mvp.c2c.bean.C2cNotice;
import com.quabevik.mvp.hometab.bean.CheckAppVersionDTO;
import com.quabevik.mvp.hometab.bean.CheckAppVersionVO;
import com.quabevik.mvp.hometab.presenter.IHomeTabPresenter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Network calls of the tab host; Retrofit runs the callbacks on the main thread.
 */
public class HomeTabModel implements IHomeTabModel {

    /** The client type sent with the version check: the Android app. */
    private static final int APP_TYPE_ANDROID = 1;

    @Override
    public void checkAppVersion(ApiService apiService, IHomeTabPresenter iMinPresenter) {
        // Sends the installed version name; the server decides whether a newer one exists.
        CheckAppVersionDTO dto = new CheckAppVersionDTO(BuildConfig.VERSION_NAME, APP_TYPE_ANDROID,
                QuabevikApplication.getToken(), QuabevikApplication.getUsername());
        apiService.checkAppVersion(dto).enqueue(new Callback<CheckAppVersionVO>() {
            @Override
            public void onResponse(Call<CheckAppVersionVO> call, Response<CheckAppVersionVO> response) {
                // A body without data counts as failure, so the presenter never receives null.
                if (response.code() == 200 && response.body() != null && response.body().getData() != null) {
                    iMinPresenter.checkAppVersionSuccess(response.body().getData());
                } else {
                    iMinPresenter.checkAppVersionFail();
                }
            }

            @Override
            public void onFailure(Call<CheckAppVersionVO> call, Throwable t) {
                iMinPresenter.checkAppVersionFail();
            }
        });
    }

    @Override
    public void getExchangeRateList(ApiService apiService, IHomeTabPresenter iMinPresenter) {
        apiService.getExchangeRateList().enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                if (response.code() == 200 && response.body() != null) {
                    // Kept on the application, where every screen reads the fiat values.
                    QuabevikApplication.setRate(response.body().getJSONObject("data"));
                } else {
                    // Failure only logs; the rate table on the application keeps its earlier
                    // value.
                    Log.e("TAG", "rate list: " + response.code());
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                Log.e("TAG", "rate list: " + t);
            }
        });
    }

    @Override
    public void getC2cNotice(ApiService apiService, IHomeTabPresenter iMinPresenter) {
        // The first page of the unread (0) and read (1) notices; only whether there are any is used.
        apiService.getC2cNotice(new int[]{0, 1}, 1).enqueue(new Callback<C2cNotice>() {
            @Override
            public void onResponse(Call<C2cNotice> call, Response<C2cNotice> response) {
                if (response.code() == 200 && response.body() != null) {
                    // Failures are dropped, so the dot keeps its last state.
                    iMinPresenter.getC2cNoticeSuccess(response.body().getData());
                }
            }

            @Override
            public void onFailure(Call<C2cNotice> call, Throwable t) {
            }
        });
    }
}
