package com.quabevik.mvp.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.quabevik.AppHost;
import com.quabevik.AppTest;
import com.quabevik.bean.UserDO;
import com.quabevik.core.AppStatusManager;
import com.quabevik.core.QuabevikApplication;
import com.quabevik.data.ApiServiceModule;
import com.quabevik.db.ExTickerDao;
import com.quabevik.mvp.hometab.view.HomeTabActivity;
import com.quabevik.mvp.splash.view.SplashActivity;
import com.quabevik.mvp.web.WebActivity;

import org.junit.Test;

public class SplashTest extends AppTest {

    @Test
    public void splashStoresTheCoinListAndGoesHome() {
        // -1 stands for a fresh process. The splash replaces it once it has run.
        AppStatusManager.getInstance().setAppStatus(-1);
        SplashActivity splash = launch(SplashActivity.class);
        AppHost.idleUntil(splash::isFinishing, 10000);

        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(HomeTabActivity.class.getName(), next.getComponent().getClassName());
        // One ticker is stored for each pair the server lists.
        assertEquals(exchange.markets.pairs().size(), ExTickerDao.getTickers().size());
        assertTrue(AppStatusManager.getInstance().getAppStatus() != -1);
    }

    @Test
    public void splashRestoresTheStoredUserAndTakesTheServiceAddresses() {
        UserDO stored = signIn("demo@quabevik.example");
        // The user is dropped from memory, so the user read afterwards comes from what the splash
        // restores.
        QuabevikApplication.clearUser();
        // These are stale values, so the assertions show the splash overwrites them with the
        // server's.
        ApiServiceModule.ORDER_WEBSOCKET = "ws://old.example/notify/websocket?";
        ApiServiceModule.ZENDESK_LOGIN = "http://old.example/zendesk";
        AppStatusManager.getInstance().setAppStatus(-1);
        SplashActivity splash = launch(SplashActivity.class);
        assertEquals(stored.getUsername(), QuabevikApplication.getLoginUser().getUsername());
        assertEquals(stored.getToken(), QuabevikApplication.getToken());

        String ws = "ws" + server.url().substring(4);
        AppHost.idleUntil(() -> ApiServiceModule.ORDER_WEBSOCKET.equals(ws + "notify/websocket?"), 10000);
        assertEquals(server.url() + "user/api/user/zendesk/", ApiServiceModule.ZENDESK_LOGIN);
        AppHost.idleUntil(splash::isFinishing, 10000);
    }

    @Test
    public void anotherScreenInAFreshProcessRestartsFromTheSplash() {
        AppStatusManager.getInstance().setAppStatus(-1);
        WebActivity page = launch(WebActivity.class);
        // With the status at -1, any other screen finishes and hands over to the splash.
        assertTrue(page.isFinishing());
        assertEquals(SplashActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
