package com.quabevik.mvp.home.model;

import com.quabevik.data.ApiService;
import com.quabevik.mvp.home.bean.BannerVo;
import com.quabevik.mvp.home.bean.CoinListVo;
import com.quabevik.mvp.home.bean.NoticeVo;
import com.quabevik.mvp.home.presenter.IHomePresenter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Banners and notices drop failures, so the home tab keeps what it showed; the coin list reports
 * them so the markets can still be built from the local table.
 */
public class HomeModel implements IHomeModel {

    @Override
    public void getBanners(ApiService apiService, String key, IHomePresenter presenter) {
        Call<BannerVo> call = apiService.getBanner(key);
        call.enqueue(new Callback<BannerVo>() {
            @Override
            public void onResponse(Call<BannerVo> call, Response<BannerVo> response) {
                // Only HTTP 200 with a body counts; other statuses and network failures call
                // nothing.
                if (response.code() == 200 && response.body() != null) {
                    presenter.getBannersSuccess(response.body().getData());
                }
            }

            @Override
            public void onFailure(Call<BannerVo> call, Throwable t) {
            }
        });
    }

    @Override
    public void getNotice(ApiService apiService, String key, IHomePresenter presenter) {
        Call<NoticeVo> call = apiService.getNotice(key);
        call.enqueue(new Callback<NoticeVo>() {
            @Override
            public void onResponse(Call<NoticeVo> call, Response<NoticeVo> response) {
                if (response.code() == 200 && response.body() != null) {
                    presenter.getNoticeSuccess(response.body().getData());
                }
            }

            @Override
            public void onFailure(Call<NoticeVo> call, Throwable t) {
            }
        });
    }

    @Override
    public void getCoinList(ApiService apiService, IHomePresenter presenter) {
        Call<CoinListVo> call = apiService.getCoinList();
        call.enqueue(new Callback<CoinListVo>() {
            @Override
            public void onResponse(Call<CoinListVo> call, Response<CoinListVo> response) {
                if (response.code() == 200 && response.body() != null) {
                    presenter.getCoinListSuccess(response.body().getData());
                } else {
                    // A non-200 answer is handled the same as a network failure.
                    presenter.getCoinListFail();
                }
            }

            @Override
            public void onFailure(Call<CoinListVo> call, Throwable t) {
                presenter.getCoinListFail();
            }
        });
    }
}
