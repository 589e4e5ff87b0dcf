package com.quabevik.mvp.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.quabevik.AppHost;
import com.quabevik.AppTest;
import com.quabevik.R;
import com.quabevik.bean.UserDO;
import com.quabevik.common.SDUrl;
import com.quabevik.core.QuabevikApplication;
import com.quabevik.data.ApiServiceModule;
import com.quabevik.mvp.asset.view.AssetFragment;
import com.quabevik.mvp.hometab.bean.JumpEvent;
import com.quabevik.mvp.hometab.view.HomeTabActivity;
import com.quabevik.mvp.trad.view.TradFragment;
import com.quabevik.mvp.user.view.LoginActivity;
import com.quabevik.mvp.web.WebActivity;
import com.quabevik.mvp.web.WebFragment;
import com.quabevik.utils.SharedPreferencesUtil;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipFile;

public class HomeTabTest extends AppTest {
    private ActivityController<HomeTabActivity> home;

    private HomeTabActivity openHome() {
        home = Robolectric.buildActivity(HomeTabActivity.class, new Intent(app, HomeTabActivity.class)).setup();
        // Gives the first requests time to answer.
        AppHost.idle(200);
        return home.get();
    }

    @After
    public void closeHome() {
        if (home != null) {
            home.pause().stop().destroy();
        }
    }

    private static <T extends Fragment> T tab(HomeTabActivity host, Class<T> type) {
        for (Fragment f : host.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        // Fails the test when the host holds no fragment of the type.
        throw new AssertionError("no tab " + type.getSimpleName());
    }

    /** The version check answers together with the rate table; a dialog would show right after. */
    private static void idleUntilChecked() {
        // The rate table answering marks the version check as answered too. The extra 300 ms let a
        // dialog appear.
        AppHost.idleUntil(() -> QuabevikApplication.getRate("btc") > 0, 10000);
        AppHost.idle(300);
    }

    @Test
    public void tabsSwitchJumpToTradeAndBackFromTheLogin() throws Exception {
        HomeTabActivity host = openHome();
        ViewPager pager = host.findViewById(R.id.vp_home_tab_page);
        // Five tabs: home 0, trade 1, discover 2, assets 3.
        assertEquals(5, pager.getAdapter().getCount());
        assertEquals(0, pager.getCurrentItem());

        host.findViewById(R.id.rl_home_tab_discover).performClick();
        assertEquals(2, pager.getCurrentItem());
        assertTrue(host.findViewById(R.id.rl_home_tab_discover).isSelected());
        assertFalse(host.findViewById(R.id.rl_home_tab_home).isSelected());

        // Buy / sell on a market: the trade tab, which the pager tells that it is shown.
        EventBus.getDefault().post(new JumpEvent(1));
        AppHost.idle(100);
        assertEquals(1, pager.getCurrentItem());
        // A true visible hint shows the pager told the fragment it is on screen.
        assertTrue(tab(host, TradFragment.class).getUserVisibleHint());
        assertTrue(host.findViewById(R.id.rl_home_tab_trade).isSelected());

        // The asset tab without a user opens the login for 199; back from it (result 200, nobody
        // signed in) the asset tab posts JumpLastEvent and the host goes back to the trade tab.
        host.findViewById(R.id.rl_home_tab_assets).performClick();
        assertEquals(3, pager.getCurrentItem());
        Activity login = AppHost.follow(app);
        assertTrue(login instanceof LoginActivity);
        login.onBackPressed();
        // Without this result the asset tab never learns the login ended.
        AppHost.returnResult(host, login, 199);
        AppHost.idleUntil(() -> pager.getCurrentItem() == 1, 10000);
        assertTrue(host.findViewById(R.id.rl_home_tab_trade).isSelected());
        assertFalse(tab(host, AssetFragment.class).getUserVisibleHint());
    }

    @Test
    public void loginResultReachesTheAssetTab() throws Exception {
        HomeTabActivity host = openHome();
        ViewPager pager = host.findViewById(R.id.vp_home_tab_page);
        host.findViewById(R.id.rl_home_tab_assets).performClick();
        Activity login = AppHost.follow(app);
        ((TextView) login.findViewById(R.id.et_login_account)).setText("demo@quabevik.example");
        ((TextView) login.findViewById(R.id.et_login_pwd)).setText("Demo1234");
        login.findViewById(R.id.tv_login).performClick();
        AppHost.idleUntil(login::isFinishing, 10000);

        // A successful sign-in finishes the login, and the result under 199 loads the asset list.
        AppHost.returnResult(host, login, 199);
        View assets = tab(host, AssetFragment.class).getView();
        AppHost.idleUntil(() -> assets.findViewById(R.id.elv_asset_list).getVisibility() == View.VISIBLE, 10000);
        assertEquals(View.GONE, assets.findViewById(R.id.ll_page_empty).getVisibility());
        assertEquals(3, pager.getCurrentItem());
    }

    @Test
    public void olderVersionOffersTheUpdateAndDownloadsIt() throws Exception {
        // The description's ";" becomes a line break. Flag 0 lets the dialog be closed; flag 1
        // (see the forced test) does not.
        exchange.release.publish("1.4.0", "New charts;Fixes", 0);
        HomeTabActivity host = openHome();
        AppHost.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 10000);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("V1.4.0", ((TextView) dialog.findViewById(R.id.tv_app_version)).getText().toString());
        assertEquals("New charts\nFixes", ((TextView) dialog.findViewById(R.id.tv_app_description)).getText().toString());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.iv_update_app_close).getVisibility());

        dialog.findViewById(R.id.tv_app_down).performClick();
        // In the optional update, downloading closes the dialog.
        assertFalse(dialog.isShowing());
        AppHost.idleUntil(() -> shadowOf(app).peekNextStartedActivity() != null, 10000);
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        File apk = new File(install.getData().getPath());
        assertEquals(new File(SDUrl.apkPath, "quabevik-1.4.0.apk"), apk);
        // The download is a real archive from the stub server, checked by its release.txt.
        try (ZipFile zip = new ZipFile(apk)) {
            String text = new String(readAll(zip.getInputStream(zip.getEntry("release.txt"))), StandardCharsets.UTF_8);
            assertTrue(text, text.startsWith("Quabevik 1.4.0"));
        }
    }

    @Test
    public void forcedUpdateCannotBeClosedAndTheSameVersionAsksNothing() {
        exchange.release.publish("2.0", "Required", 1);
        openHome();
        AppHost.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 10000);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertFalse(shadowOf(dialog).isCancelable());
        assertEquals(View.GONE, dialog.findViewById(R.id.iv_update_app_close).getVisibility());
        dialog.findViewById(R.id.tv_app_down).performClick();
        // A forced update keeps the dialog up after the download starts.
        assertTrue(dialog.isShowing());
        // The old screen is closed before a second one opens in the same field.
        home.pause().stop().destroy();

        // The version the app has (1.3.0): no dialog.
        exchange.release.publish("1.3.0", "Same", 1);
        // Cleared so the wait below sees the rate table of this launch, and with it the answered
        // version check.
        QuabevikApplication.setRate(null);
        openHome();
        idleUntilChecked();
        // The latest dialog is still the one from before, so this launch showed none.
        assertTrue(ShadowDialog.getLatestDialog() == dialog);
    }

    @Test
    public void rateTableFollowsTheValuationCurrency() {
        // Cleared so the wait needs a fresh table from the server.
        QuabevikApplication.setRate(null);
        openHome();
        AppHost.idleUntil(() -> QuabevikApplication.getRate("btc") > 0, 10000);
        BigDecimal btc = exchange.markets.last(exchange.markets.pair("btc_usdt"));
        assertEquals(btc.doubleValue(), QuabevikApplication.getRate("btc"), 1e-9);
        SharedPreferencesUtil.putString("PALTFORM_VALUAT", "cny");
        // CNY is the USD rate times 6.9, e.g. a last price of 60000 gives 414000. The coin lookup
        // ignores case.
        assertEquals(btc.multiply(new BigDecimal("6.9")).doubleValue(), QuabevikApplication.getRate("BTC"), 1e-9);
        // A coin missing from the table gives 0.
        assertEquals(0, QuabevikApplication.getRate("xrp"), 0);
    }

    @Test
    public void webTabAndNoticePageLoadTheirAddresses() throws Exception {
        UserDO user = signIn("demo@quabevik.example");
        HomeTabActivity host = openHome();
        host.findViewById(R.id.rl_home_tab_discover).performClick();
        WebView tabPage = tab(host, WebFragment.class).getView().findViewById(R.id.wv_web_fragment);
        assertEquals(ApiServiceModule.PLATFORM_URL + "page/discover", shadowOf(tabPage).getLastLoadedUrl());

        // The home tab's notice icon: the help centre page, signed in through the user host.
        host.findViewById(R.id.rl_home_tab_home).performClick();
        host.findViewById(R.id.iv_home_notice_list).performClick();
        Intent opened = shadowOf(app).peekNextStartedActivity();
        String link = opened.getStringExtra("link_url");
        // The link carries username, uid and token in its path, then the page to return to.
        assertTrue(link, link.startsWith(ApiServiceModule.ZENDESK_LOGIN + user.getUsername() + "/"
                + user.getUid() + "/" + user.getToken() + "/?return_to="));
        WebActivity page = (WebActivity) AppHost.follow(app);
        assertEquals(link, shadowOf((WebView) page.findViewById(R.id.wv_web)).getLastLoadedUrl());
        // The user host signs the session in and goes on to the help centre.
        java.net.HttpURLConnection signIn = (java.net.HttpURLConnection) new java.net.URL(link).openConnection();
        // Redirects are off so the 302 itself can be checked.
        signIn.setInstanceFollowRedirects(false);
        assertEquals(302, signIn.getResponseCode());
        // The expected target is the return_to value, cut before "&platform"; 11 is the length of
        // "?return_to=".
        assertEquals(link.substring(link.indexOf("?return_to=") + 11, link.indexOf("&platform")), signIn.getHeaderField("Location"));
        page.findViewById(R.id.tv_web_back).performClick();
        assertTrue(page.isFinishing());
    }

    /**
     * Reads the stream to its end in 4096-byte chunks.
     */
    private static byte[] readAll(java.io.InputStream in) throws java.io.IOException {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
