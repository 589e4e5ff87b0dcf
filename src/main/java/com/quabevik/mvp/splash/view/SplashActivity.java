package com.quabevik.mvp.splash.view;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quabevik.R;
import com.quabevik.base.BaseActivity;
import com.quabevik.core.AppComponent;
import com.quabevik.core.AppStatusManager;
import com.quabevik.core.QuabevikApplication;
import com.quabevik.db.ExUserDao;
import com.quabevik.mvp.hometab.view.HomeTabActivity;
import com.quabevik.mvp.splash.dagger2.DaggerSplashComponent;
import com.quabevik.mvp.splash.dagger2.SplashModule;
import com.quabevik.mvp.splash.presenter.ISplashPresenter;
import com.youth.banner.Banner;

import javax.inject.Inject;

/**
 * Launcher: marks the process as started, restores the stored user, asks for the service
 * addresses and the coin list, and goes to the tab host once the coins are stored (or on "enter").
 */
public class SplashActivity extends BaseActivity implements ISplashView {
    @BindView(R.id.rl_splash_parent_bg)
    RelativeLayout rlSplashParentBg;
    @BindView(R.id.b_splash_banner)
    Banner bSplashBanner;
    @BindView(R.id.tv_text_1)
    TextView tvText1;
    @BindView(R.id.tv_text_2)
    TextView tvText2;
    @BindView(R.id.tv_enter)
    TextView tvEnter;

    @Inject
    ISplashPresenter iSplashPresenter;

    /** Set once the tab host has been opened, so it opens only once. */
    private boolean isGoHome;

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        DaggerSplashComponent.builder()
                .appComponent(appComponent)
                .splashModule(new SplashModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initData() {
        setContentView(R.layout.activity_splash);
        // Binding needs the layout set on the line above; without it the @BindView fields would
        // find no views.
        ButterKnife.bind(this);
        // From here on no screen sends the user back to the splash screen.
        AppStatusManager.getInstance().setAppStatus(AppStatusManager.STATUS_NORMAL);
        // The signed-in user of an earlier run; null when nobody is signed in.
        QuabevikApplication.setLoginUser(ExUserDao.query());
        // Both requests start together; goHome is the view callback that leaves this screen,
        // reached either from the presenter or from the enter tap.
        iSplashPresenter.getDoMainName();
        iSplashPresenter.getCoinList();
    }

    @OnClick({R.id.tv_enter})
    public void onClick(View view) {
        switch (view.getId()) {
            // The enter tap goes home even while both requests are still running.
            case R.id.tv_enter:
                goHome();
                break;
        }
    }

    @Override
    public void goHome() {
        // goHome can be called by both the presenter and the tap. The flag keeps a second
        // HomeTabActivity from starting, and an activity that is already finishing starts none.
        if (isGoHome || isFinishing()) {
            return;
        }
        isGoHome = true;
        startActivity(new Intent(this, HomeTabActivity.class));
        finish();
    }
}
