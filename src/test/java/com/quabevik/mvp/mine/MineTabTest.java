package com.quabevik.mvp.mine;

import static com.quabevik.mvp.mine.MineFixture.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;

import com.quabevik.AppHost;
import com.quabevik.AppTest;
import com.quabevik.R;
import com.quabevik.core.QuabevikApplication;
import com.quabevik.mvp.c2c.view.C2CInfoSetViewActivity;
import com.quabevik.mvp.c2c.view.PaySetCenterActivity;
import com.quabevik.mvp.hometab.view.HomeTabActivity;
import com.quabevik.mvp.mine.view.*;
import com.quabevik.mvp.user.view.LoginActivity;
import com.quabevik.stubserver.Account;
import com.quabevik.stubserver.Accounts;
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

    /** The tabs come back to the front: the Mine tab asks the server again. */
    private void back() {
        home.pause().resume();
    }

    private String opened(View tab, int id) {
        tab.findViewById(id).performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    private void waitForState(View tab, int text) {
        AppHost.idleUntil(() -> text(tab, R.id.tv_mine_identity_state).equals(Utils.getResourceString(text)), 10000);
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
    public void loggedInShowsTheUserTheEntriesAndTheReviewState() throws Exception {
        Account demo = exchange.accounts.find("demo@quabevik.example");
        signIn(demo.username);
        String form = "{\"images\":[\"a.jpg\",\"b.jpg\",\"c.jpg\"],\"real_name\":\"Li Lei\",\"card_no\":\"110101199001011234\"}";
        View tab = mineTab();
        waitForState(tab, R.string.mine_identity_none);
        assertEquals(demo.email + " UID: " + demo.uid, text(tab, R.id.tv_mine_username) + " " + text(tab, R.id.tv_mine_uid));
        assertEquals(FinanceActivity.class.getName(), opened(tab, R.id.rl_mine_finance));
        assertEquals(DistributeRecordActivity.class.getName(), opened(tab, R.id.rl_mine_distribute_record));
        assertEquals(IdentityAuthenticationSelectActivity.class.getName(), opened(tab, R.id.rl_mine_identity));

        call(demo, "POST", "user/api/user/china/verification", form);
        back();
        waitForState(tab, R.string.mine_identity_reviewing);
        tab.findViewById(R.id.rl_mine_identity).performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(0, next.getIntExtra("type", -1));
        assertEquals(1, next.getIntExtra("hid_go_home", 0));

        exchange.mine.refuseIdentity(demo.uid, "照片模糊", "blurry photo");
        back();
        waitForState(tab, R.string.mine_identity_refused);
        tab.findViewById(R.id.rl_mine_identity).performClick();
        next = shadowOf(app).getNextStartedActivity();
        // The result page it opens shows why, and leads back to the start.
        IdentitySuccessActivity page = AppHost.launch(IdentitySuccessActivity.class, next);
        assertEquals(Utils.getResourceString(R.string.shen_he_shi_bai), text(page, R.id.tv_identity_success_status));
        assertEquals(Utils.getResourceString(R.string.shi_bai_yuan_yin) + ":" + (QuabevikApplication.isZhLanguage()
                ? "照片模糊" : "blurry photo"), text(page, R.id.tv_identity_success_detail));
        page.findViewById(R.id.tv_identity_go_home).performClick();
        assertEquals(IdentityAuthenticationSelectActivity.class.getName(), started());

        // Sent again and approved: verified, while the app's level stays the login's (IdentityTest).
        call(demo, "POST", "user/api/user/china/verification", form);
        exchange.mine.approveIdentity(demo.uid);
        back();
        waitForState(tab, R.string.mine_identity_passed);
        assertEquals(1, QuabevikApplication.getLoginUser().getUser_level());
    }

    @Test
    public void c2cNoticeDotFollowsTheServersUnreadNotices() throws Exception {
        // Guard, made a C2C trader, buys from the maker's ad: the maker gets an unread notice.
        Account buyer = exchange.accounts.find("guard@quabevik.example");
        synchronized (exchange) {
            buyer.nickname = "Guard";
            buyer.payPasswordMd5 = Accounts.md5("Fund1234");
            buyer.tel = "13900010004";
            buyer.userLevel = 2;
            buyer.identityStatus = 2;
            exchange.accounts.newToken(buyer);
        }
        signIn("maker@quabevik.example");
        View tab = mineTab();
        View dot = tab.findViewById(R.id.v_mine_c2c_notice_dot);
        AppHost.idle(500);
        assertEquals(View.GONE, dot.getVisibility());

        call(buyer, "POST", "asset/api/c2c/order", "{\"trade_id\":1001,\"amount\":\"100\",\"total_money\":\"705\"}");
        back();
        AppHost.idleUntil(() -> dot.getVisibility() == View.VISIBLE, 10000);
    }

    /** The prompt shown has the title; its button is tapped, which closes it. */
    private static void prompt(int title) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(Utils.getResourceString(title), text(dialog.getWindow().getDecorView(), R.id.tv_info_perfect_title));
        dialog.findViewById(R.id.tv_info_perfect_go_set).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void paymentMethodsPromptForTheMissingProfileInOrder() throws Exception {
        Account user = exchange.accounts.find("new@quabevik.example");
        signIn(user.username);
        View tab = mineTab();
        AppHost.idle(500);
        // No C2C nickname yet: the basic information prompt; its button opens the C2C info screen.
        tab.findViewById(R.id.rl_mine_pay_set).performClick();
        prompt(R.string.ji_ben_xin_xi_she_zhi);
        assertEquals(C2CInfoSetViewActivity.class.getName(), started());

        // With a nickname, the phone comes next: binding page type 1.
        synchronized (exchange) {
            user.nickname = "Demo";
        }
        back();
        AppHost.idle(500);
        tab.findViewById(R.id.rl_mine_pay_set).performClick();
        prompt(R.string.shou_ji_hao_she_zhi);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(BindingPageActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("type", 0));

        // With a phone, the identity; once the server approved it, no prompt.
        synchronized (exchange) {
            user.tel = "13911112222";
        }
        signIn(user.username);
        back();
        AppHost.idle(500);
        tab.findViewById(R.id.rl_mine_pay_set).performClick();
        prompt(R.string.shen_fen_ren_zheng_she_zhi);
        assertEquals(IdentityAuthenticationSelectActivity.class.getName(), started());
        call(user, "POST", "user/api/user/china/verification", "{\"images\":[\"a\",\"b\",\"c\"],\"real_name\":\"L\",\"card_no\":\"1\"}");
        exchange.mine.approveIdentity(user.uid);
        back();
        AppHost.idle(500);
        tab.findViewById(R.id.rl_mine_pay_set).performClick();
        assertEquals(PaySetCenterActivity.class.getName(), started());
    }
}
