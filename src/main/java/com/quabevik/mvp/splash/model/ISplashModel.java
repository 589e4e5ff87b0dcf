/*
 * Splash screen network calls, each reporting its outcome to the given presenter.
 */
package com.quabevik.mvp.splash.model;

import com.quabevik.data.ApiService;
import com.quabevik.mvp.splash.presenter.ISplashPresenter;
import com.quabevik.mvp.splash.presenter.SplashPresenter;

public interface ISplashModel {
  void getCoinList(ApiService apiService, ISplashPresenter iSplashPresenter);

  void getDoMainName(ApiService apiService,SplashPresenter iSplashPresenter);
}
