package com.quabevik.mvp.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.quabevik.AppHost;
import com.quabevik.AppTest;
import com.quabevik.core.AppStatusManager;
import com.quabevik.db.ExTickerDao;
import com.quabevik.mvp.hometab.view.HomeTabActivity;
import com.quabevik.mvp.splash.view.SplashActivity;

import org.junit.Test;

public class SplashTest extends AppTest {

    @Test
    public void splashStoresTheCoinListAndGoesHome() {
        AppStatusManager.getInstance().setAppStatus(-1);
        SplashActivity splash = launch(SplashActivity.class);
        AppHost.idleUntil(splash::isFinishing, 10000);

        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(HomeTabActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(exchange.markets.pairs().size(), ExTickerDao.getTickers().size());
        assertTrue(AppStatusManager.getInstance().getAppStatus() != -1);
    }
}
