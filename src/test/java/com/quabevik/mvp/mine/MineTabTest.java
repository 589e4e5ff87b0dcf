package com.quabevik.mvp.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.quabevik.AppHost;
import com.quabevik.AppTest;
import com.quabevik.R;
import com.quabevik.mvp.c2c.view.C2CInfoSetViewActivity;
import com.quabevik.mvp.c2c.view.C2cNoticeActivity;
import com.quabevik.mvp.hometab.view.HomeTabActivity;
import com.quabevik.mvp.mine.view.ActivityCenterActivity;
import com.quabevik.mvp.mine.view.BindingPageActivity;
import com.quabevik.mvp.mine.view.DistributeRecordActivity;
import com.quabevik.mvp.mine.view.FinanceActivity;
import com.quabevik.mvp.mine.view.IdentityAuthenticationSelectActivity;
import com.quabevik.mvp.mine.view.MineFragment;
import com.quabevik.mvp.mine.view.RateExplainActivity;
import com.quabevik.mvp.mine.view.SetCenterActivity;
import com.quabevik.mvp.mine.view.WeChatActivity;
import com.quabevik.mvp.order.view.OrderActivity;
import com.quabevik.mvp.user.view.LoginActivity;
import com.quabevik.stubserver.Account;
import com.quabevik.utils.Utils;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

public class MineTabTest extends AppTest {
    private ActivityController<HomeTabActivity> home;

    @After
    public void closeHome() {
        if (home != null) {
            home.pause().stop().destroy();
        }
    }

    /** The home tabs with the Mine tab shown; its view. */
    private View mineTab() {
        home = Robolectric.buildActivity(HomeTabActivity.class, new Intent(app, HomeTabActivity.class)).setup();
        AppHost.idle(200);
        home.get().findViewById(R.id.rl_home_tab_mine).performClick();
        AppHost.idle(200);
        for (Fragment f : home.get().getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) {
                return f.getView();
            }
        }
        throw new AssertionError("no Mine tab");
    }

    private String opened(View tab, int id) {
        tab.findViewById(id).performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    @Test
    public void loggedOutTheEntriesThatNeedAUserOpenTheLogin() {
        View tab = mineTab();
        assertEquals(Utils.getResourceString(R.string.mine_login_register), text(tab, R.id.tv_mine_username));
        assertEquals(View.GONE, tab.findViewById(R.id.tv_mine_uid).getVisibility());
        for (int id : new int[]{R.id.ll_mine_user, R.id.rl_mine_identity, R.id.rl_mine_order, R.id.rl_mine_finance,
                R.id.rl_mine_distribute_record, R.id.rl_mine_c2c_notice}) {
            assertEquals(LoginActivity.class.getName(), opened(tab, id));
        }
        assertEquals(SetCenterActivity.class.getName(), opened(tab, R.id.rl_mine_set_center));
        assertEquals(ActivityCenterActivity.class.getName(), opened(tab, R.id.rl_mine_activity_center));
        assertEquals(RateExplainActivity.class.getName(), opened(tab, R.id.rl_mine_rate_explain));
        assertEquals(WeChatActivity.class.getName(), opened(tab, R.id.rl_mine_we_chat));
    }

    @Test
    public void loggedInShowsTheUserTheIdentityStateAndTheEntries() {
        Account demo = exchange.accounts.find("demo@quabevik.example");
        signIn(demo.username);
        View tab = mineTab();
        AppHost.idleUntil(() -> text(tab, R.id.tv_mine_identity_state).equals(Utils.getResourceString(R.string.mine_identity_none)), 10000);
        assertEquals(demo.email, text(tab, R.id.tv_mine_username));
        assertEquals("UID: " + demo.uid, text(tab, R.id.tv_mine_uid));
        assertEquals(IdentityAuthenticationSelectActivity.class.getName(), opened(tab, R.id.rl_mine_identity));
        assertEquals(OrderActivity.class.getName(), opened(tab, R.id.rl_mine_order));
        tab.findViewById(R.id.rl_mine_records).performClick();
        assertTrue(shadowOf(app).getNextStartedActivity().getBooleanExtra("records", false));
        assertEquals(FinanceActivity.class.getName(), opened(tab, R.id.rl_mine_finance));
        assertEquals(DistributeRecordActivity.class.getName(), opened(tab, R.id.rl_mine_distribute_record));
        assertEquals(C2cNoticeActivity.class.getName(), opened(tab, R.id.rl_mine_c2c_notice));
    }

    @Test
    public void c2cNoticeDotFollowsTheServersUnreadNotices() throws Exception {
        // Demo, a C2C trader, buys from the maker's ad: the maker gets an unread notice.
        Account demo = exchange.accounts.find("demo@quabevik.example");
        synchronized (exchange) {
            demo.nickname = "Demo";
            demo.payPasswordMd5 = com.quabevik.stubserver.Accounts.md5("Fund1234");
            demo.tel = "13900010001";
            demo.userLevel = 2;
            demo.identityStatus = 2;
            exchange.accounts.newToken(demo);
        }
        signIn("maker@quabevik.example");
        View tab = mineTab();
        View dot = tab.findViewById(R.id.v_mine_c2c_notice_dot);
        AppHost.idle(500);
        assertEquals(View.GONE, dot.getVisibility());

        String body = "{\"trade_id\":1001,\"amount\":\"100\",\"total_money\":\"705\"}";
        okhttp3.Request order = new okhttp3.Request.Builder().url(server.url() + "asset/api/c2c/order")
                .header("authorization_token", demo.token)
                .post(okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json"), body)).build();
        try (okhttp3.Response answer = new okhttp3.OkHttpClient().newCall(order).execute()) {
            assertEquals(200, answer.code());
        }
        home.pause().resume();
        AppHost.idleUntil(() -> dot.getVisibility() == View.VISIBLE, 10000);
        assertEquals(View.VISIBLE, home.get().findViewById(R.id.v_home_tab_mine_dot).getVisibility());
    }

    @Test
    public void paymentMethodsPromptForTheMissingProfileInOrder() {
        Account demo = exchange.accounts.find("demo@quabevik.example");
        signIn(demo.username);
        View tab = mineTab();
        AppHost.idle(500);
        // No C2C nickname yet: the basic information prompt, whose button opens the C2C info screen.
        tab.findViewById(R.id.rl_mine_pay_set).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(Utils.getResourceString(R.string.ji_ben_xin_xi_she_zhi), text(dialog.getWindow().getDecorView(), R.id.tv_info_perfect_title));
        dialog.findViewById(R.id.tv_info_perfect_go_set).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(C2CInfoSetViewActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // With a nickname, the phone comes next: binding page type 1.
        synchronized (exchange) {
            demo.nickname = "Demo";
        }
        home.pause().resume();
        AppHost.idle(500);
        tab.findViewById(R.id.rl_mine_pay_set).performClick();
        dialog = ShadowDialog.getLatestDialog();
        assertEquals(Utils.getResourceString(R.string.shou_ji_hao_she_zhi), text(dialog.getWindow().getDecorView(), R.id.tv_info_perfect_title));
        dialog.findViewById(R.id.tv_info_perfect_go_set).performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(BindingPageActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("type", 0));

        // Cancel only closes the prompt.
        tab.findViewById(R.id.rl_mine_pay_set).performClick();
        dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_info_perfect_cannel).performClick();
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
