/*
 * Runs the splash screen's two network requests asynchronously through Retrofit. The coin-list
 * request reports success or failure to the presenter. The domain-name request rewrites the static
 * base URLs in ApiServiceModule. Both methods return at once, and their results arrive later in
 * the callbacks.
 */
package com.quabevik.mvp.splash.model;

import com.quabevik.bean.RequestAddressVO;
import com.quabevik.bean.TickerDo;
import com.quabevik.data.ApiService;
import com.quabevik.data.ApiServiceModule;
import com.quabevik.mvp.home.bean.CoinListVo;
import com.quabevik.mvp.splash.presenter.ISplashPresenter;
import com.quabevik.mvp.splash.presenter.SplashPresenter;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SplashModel implements ISplashModel {
  @Override
  public void getCoinList(ApiService apiService, final ISplashPresenter ISplashPresenter) {
    apiService.getCoinList().enqueue(new Callback<CoinListVo>() {
      @Override
      public void onResponse(Call<CoinListVo> call, Response<CoinListVo> response) {
        // Only a code of exactly 200 counts as success; any other code, including other 2xx codes,
        // calls getCoinListFail.
        if (response.code() == 200) {
          List<TickerDo> resultBean = response.body().getData();
          ISplashPresenter.getCoinListSuccess(resultBean);
        } else {
          ISplashPresenter.getCoinListFail();
        }
      }

      @Override
      public void onFailure(Call<CoinListVo> call, Throwable t) {
        // Network or conversion errors are also reported as a failed coin list.
        ISplashPresenter.getCoinListFail();
      }
    });
  }

  @Override
  public void getDoMainName(ApiService apiService, final SplashPresenter iSplashPresenter) {
    apiService.getDoMainName().enqueue(new Callback<RequestAddressVO>() {
      @Override
      public void onResponse(Call<RequestAddressVO> call, Response<RequestAddressVO> response) {
        // A non-200 response, like onFailure, leaves every URL with its previous value.
        if (response.code() == 200) {
          RequestAddressVO.DataBean resultBean = response.body().getData();
          // Each host gets a trailing slash, so a host value h becomes h + "/".
          ApiServiceModule.ASSET_URL = resultBean.getAsset() + "/";
          ApiServiceModule.PLATFORM_URL = resultBean.getPlatform() + "/";
          ApiServiceModule.USER_URL = resultBean.getUser() + "/";
          // The notify host becomes the order websocket base with "/websocket?" added, so callers
          // append query parameters right after it.
          ApiServiceModule.ORDER_WEBSOCKET = resultBean.getNotify() + "/websocket?";
          ApiServiceModule.TICKER_WEBSOCKET = resultBean.getQuote() + "/";
          ApiServiceModule.RATE_URL = resultBean.getApi() + "/";
          // Also built from the user host; callers append "<username>/<uid>/<token>/" to it.
          ApiServiceModule.ZENDESK_LOGIN = resultBean.getUser() + "/api/user/zendesk/";
        }
      }
      // A failed lookup does nothing, so requests keep using the base URLs already in
      // ApiServiceModule.
      @Override
      public void onFailure(Call<RequestAddressVO> call, Throwable t) {
      }
    });
  }
}
