package com.quabevik.mvp.splash.presenter;

import com.quabevik.bean.TickerDo;
import com.quabevik.data.ApiService;
import com.quabevik.db.ExTickerDao;
import com.quabevik.mvp.splash.model.ISplashModel;
import com.quabevik.mvp.splash.model.SplashModel;
import com.quabevik.mvp.splash.view.ISplashView;
import com.quabevik.mvp.splash.view.SplashActivity;

import java.util.List;

/**
 * Loads the service addresses and the coin list at start, stores the coins and then leaves the
 * splash screen.
 */
public class SplashPresenter implements ISplashPresenter {
    private ApiService apiService;
    private ISplashView iSplashView;
    private ISplashModel iSplashModel;

    public SplashPresenter(ApiService apiService, SplashActivity iSplashView) {
        this.apiService = apiService;
        this.iSplashView = iSplashView;
        // The model is made here and not injected.
        this.iSplashModel = new SplashModel();
    }

    @Override
    public void getCoinList() {
        iSplashModel.getCoinList(apiService, this);
    }

    /**
     * A null list stores nothing, and the splash still goes home.
     */
    @Override
    public void getCoinListSuccess(List<TickerDo> mData) {
        // The ticker table is only ever written here; every market screen reads it.
        if (mData != null) {
            ExTickerDao.insertTicker(mData);
        }
        // Home follows both success and failure, so the splash never waits on the network.
        iSplashView.goHome();
    }

    @Override
    public void getCoinListFail() {
        // The home tab loads the coin list again itself, so the app still goes on.
        iSplashView.goHome();
    }

    @Override
    public void getDoMainName() {
        // The model answers through this presenter.
        iSplashModel.getDoMainName(apiService, this);
    }
}
