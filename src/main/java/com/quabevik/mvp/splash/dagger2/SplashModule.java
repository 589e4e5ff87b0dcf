/*
 * Supplies the splash screen's presenter to Dagger, built from the ApiService and the activity
 * field inherited from BaseModule.
 */
package com.quabevik.mvp.splash.dagger2;

import com.quabevik.base.BaseModule;
import com.quabevik.data.ApiService;
import com.quabevik.mvp.splash.presenter.ISplashPresenter;
import com.quabevik.mvp.splash.presenter.SplashPresenter;
import com.quabevik.mvp.splash.view.ISplashView;
import com.quabevik.mvp.splash.view.SplashActivity;

import dagger.Module;
import dagger.Provides;

@Module
public class SplashModule extends BaseModule<SplashActivity, ISplashView> {

  public SplashModule(SplashActivity activity) {
    super(activity);
  }

  /**
   * Has no scope annotation, so each request builds a new presenter.
   */
  @Provides
  protected ISplashPresenter splashPresenter(ApiService apiService) {
    return new SplashPresenter(apiService, activity);
  }
}
