package com.quabevik.mvp.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.quabevik.AppHost;
import com.quabevik.AppTest;
import com.quabevik.R;
import com.quabevik.bean.TickerDo;
import com.quabevik.core.AppStatusManager;
import com.quabevik.core.QuabevikApplication;
import com.quabevik.db.ExTickerDao;
import com.quabevik.db.ExUserDao;
import com.quabevik.mvp.hometab.view.HomeTabActivity;
import com.quabevik.mvp.splash.view.SplashActivity;
import com.quabevik.mvp.user.view.LoginActivity;
import com.quabevik.stubserver.Account;
import com.quabevik.utils.Utils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class LoginTest extends AppTest {

    /**
     * Fills both fields and taps the button. The request runs asynchronously, so callers wait for
     * its effect.
     */
    static void type(Activity login, String account, String pwd) {
        ((EditText) login.findViewById(R.id.et_login_account)).setText(account);
        ((EditText) login.findViewById(R.id.et_login_pwd)).setText(pwd);
        login.findViewById(R.id.tv_login).performClick();
    }

    static void idleUntilToast(String text) {
        // Polls for up to 10 s against the latest toast only, so an earlier toast with the same
        // text already satisfies it.
        AppHost.idleUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()), 10000);
    }

    @Test
    public void loginFromTheAssetTabStoresTheUserAndFavourites() throws Exception {
        Account demo = exchange.accounts.find("demo@quabevik.example");
        // Added to the stub account before the login, so the favourites fetched on sign-in hold
        // eth_usdt, checked against the ticker table below.
        synchronized (exchange) {
            demo.optional.add("eth_usdt");
        }
        AppStatusManager.getInstance().setAppStatus(-1);
        SplashActivity splash = launch(SplashActivity.class);
        AppHost.idleUntil(splash::isFinishing, 10000);
        // Robolectric does not start the next activity itself. The home screen is built from the
        // intent the splash started and is torn down at the end.
        ActivityController<HomeTabActivity> home = Robolectric.buildActivity(HomeTabActivity.class,
                shadowOf(app).getNextStartedActivity()).setup();
        AppHost.idle(200);
        ViewPager pager = home.get().findViewById(R.id.vp_home_tab_page);
        // Back from the login: 200 with nobody signed in, and the tabs go back to the one before.
        home.get().findViewById(R.id.rl_home_tab_assets).performClick();
        AppHost.idle(200);
        // Index 3 is the asset tab, which opens the login while nobody is signed in.
        assertEquals(3, pager.getCurrentItem());
        Activity login = AppHost.follow(app);
        login.findViewById(R.id.iv_toolbar_left).performClick();
        assertEquals(200, shadowOf(login).getResultCode());
        AppHost.returnResult(home.get(), login, 199);
        AppHost.idleUntil(() -> pager.getCurrentItem() == 0, 10000);

        home.get().findViewById(R.id.rl_home_tab_assets).performClick();
        AppHost.idle(200);
        login = AppHost.follow(app);
        assertTrue(login instanceof LoginActivity);

        type(login, "demo@quabevik.example", "Demo1234");
        AppHost.idleUntil(login::isFinishing, 10000);

        assertEquals(200, shadowOf(login).getResultCode());
        assertEquals("demo@quabevik.example", QuabevikApplication.getLoginUser().getUsername());
        assertEquals(demo.token, QuabevikApplication.getToken());
        assertEquals(demo.token, ExUserDao.query().getToken());
        for (TickerDo t : ExTickerDao.getTickers()) {
            // Only eth_usdt is marked optional; every other ticker stays 0.
            assertEquals(t.getCoin_market_code(), "eth_usdt".equals(t.getCoin_market_code()) ? 1 : 0, t.getOptional());
        }
        // A login keeps the asset tab.
        AppHost.returnResult(home.get(), login, 199);
        AppHost.idle(300);
        assertEquals(3, pager.getCurrentItem());
        home.pause().stop().destroy();
    }

    @Test
    public void secondVerificationByEmailCode() {
        Account guard = exchange.accounts.find("guard@quabevik.example");
        LoginActivity login = launch(LoginActivity.class);
        type(login, guard.email, "Guard1234");
        // The popup appears only after the password check answers, so it is polled for.
        AppHost.idleUntil(() -> shadowOf(app).getLatestPopupWindow() != null, 10000);
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        View content = popup.getContentView();
        assertTrue(popup.isShowing());
        assertEquals(guard.email, ((TextView) content.findViewById(R.id.tv_login_second_verification_account)).getText().toString());

        TextView resend = content.findViewById(R.id.tv_login_second_verification_second);
        resend.performClick();
        AppHost.idleUntil(() -> !resend.isClickable(), 10000);
        // The 60 s countdown starts as soon as the code is sent.
        assertEquals("(60)s" + Utils.getResourceString(R.string.chong_xin_fa_song), resend.getText().toString());
        String code = exchange.accounts.lastCode(guard.email, "LOGIN");

        // A wrong code leaves the popup open for another try.
        EditText etCode = content.findViewById(R.id.et_login_second_verification_code);
        etCode.setText(code.equals("123456") ? "654321" : "123456");
        content.findViewById(R.id.tv_login_second_verification_complete).performClick();
        idleUntilToast(Utils.getResourceString(R.string.yan_zheng_ma_cuo_wu));
        assertTrue(popup.isShowing());
        assertNull(QuabevikApplication.getLoginUser());

        // The third wrong code closes the popup: the password and captcha come first again.
        int shown = ShadowToast.shownToastCount();
        content.findViewById(R.id.tv_login_second_verification_complete).performClick();
        AppHost.idleUntil(() -> ShadowToast.shownToastCount() > shown, 10000);
        content.findViewById(R.id.tv_login_second_verification_complete).performClick();
        idleUntilToast(Utils.getResourceString(R.string.yan_zheng_ma_cuo_wu_chao_guo_san_ci));
        assertFalse(popup.isShowing());
        // The login button is disabled while a request runs and must be back before retyping.
        AppHost.idleUntil(login.findViewById(R.id.tv_login)::isClickable, 10000);

        type(login, guard.email, "Guard1234");
        // The same PopupWindow shows again, so content and etCode stay valid.
        AppHost.idleUntil(popup::isShowing, 10000);
        // The code issued before the failures still logs in; none is requested again.
        etCode.setText(code);
        content.findViewById(R.id.tv_login_second_verification_complete).performClick();
        AppHost.idleUntil(login::isFinishing, 10000);
        assertEquals(200, shadowOf(login).getResultCode());
        assertEquals(guard.token, QuabevikApplication.getLoginUser().getToken());
        assertFalse(popup.isShowing());
    }

    @Test
    public void refusalsShowTheirToastAndGiveTheButtonBack() {
        LoginActivity login = launch(LoginActivity.class);
        TextView button = login.findViewById(R.id.tv_login);
        type(login, "demo@quabevik.example", "Wrong1234");
        idleUntilToast(Utils.getResourceString(R.string.yong_hu_ming_huo_mi_ma_cuo_wu));
        AppHost.idleUntil(button::isClickable, 10000);
        // The button label comes back once the request ends.
        assertEquals(Utils.getResourceString(R.string.deng_lu), button.getText().toString());

        type(login, "nobody@quabevik.example", "Demo1234");
        idleUntilToast(Utils.getResourceString(R.string.yong_hu_shang_wei_zhu_ce));
        // An unregistered address leaves nobody signed in and the login screen open.
        assertNull(QuabevikApplication.getLoginUser());
        assertFalse(login.isFinishing());
    }
}
