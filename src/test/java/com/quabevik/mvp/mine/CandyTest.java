package com.quabevik.mvp.mine;

import static com.quabevik.mvp.mine.MineFixture.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.quabevik.AppHost;
import com.quabevik.AppTest;
import com.quabevik.R;
import com.quabevik.core.QuabevikApplication;
import com.quabevik.mvp.activity.view.CandyActivity;
import com.quabevik.mvp.mine.view.*;
import com.quabevik.mvp.user.view.LoginActivity;
import com.quabevik.stubserver.Account;
import com.quabevik.utils.SharedPreferencesUtil;
import com.quabevik.utils.Utils;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.math.BigDecimal;

public class CandyTest extends AppTest {
    private static final String INVITE = "https://www.exchange-site.example/activity/invite.html";

    private void tapActivity(int position) {
        ActivityCenterActivity centre = launch(ActivityCenterActivity.class);
        RecyclerView list = centre.findViewById(R.id.rv_activity_center_list);
        rows(list, 2);
        click(row(list, position).findViewById(R.id.iv_activity_center));
    }

    /** The candy screen as the activity centre's candy row opens it. */
    private CandyActivity candy() throws Exception {
        tapActivity(0);
        CandyActivity candy = (CandyActivity) AppHost.follow(app);
        // System candies (EOS, LTC), then the activity candies newest first (ETH, BTC).
        rows(candy.findViewById(R.id.rv_candy_list), 4);
        return candy;
    }

    private static View get(CandyActivity candy, int position) {
        return row(candy.findViewById(R.id.rv_candy_list), position).findViewById(R.id.tv_item_candy_get);
    }

    @Test
    public void loggedOutNoClaimButtonsAndTheWebRowCarriesNoSession() throws Exception {
        CandyActivity candy = candy();
        assertEquals(View.GONE, get(candy, 0).getVisibility());
        click(candy, R.id.iv_immediately_top_get);
        assertEquals(LoginActivity.class.getName(), started());
        tapActivity(1);
        assertEquals(INVITE + "?", shadowOf(app).getNextStartedActivity().getStringExtra("link_url"));
        // Signed in, the session goes with the link.
        Account demo = exchange.accounts.find("demo@quabevik.example");
        signIn(demo.username);
        // In Simplified Chinese the link names the language.
        SharedPreferencesUtil.putInteger("languge_position", 0);
        tapActivity(1);
        assertEquals(INVITE + "?lan=zh&mobile_uid=" + demo.uid + "&mobile_username=" + demo.username
                + "&mobile_token=" + demo.token, shadowOf(app).getNextStartedActivity().getStringExtra("link_url"));
    }

    @Test
    public void claimASystemCandyAndTheRunningDropThenTheyAreRecorded() throws Exception {
        Account maker = exchange.accounts.find("maker@quabevik.example");
        signIn(maker.username);
        BigDecimal eos = exchange.wallets.spot(maker.uid, 5).available;
        BigDecimal eth = exchange.wallets.spot(maker.uid, 3).available;
        CandyActivity candy = candy();
        // The running drop is the notice on top; the ended one rolls in the banner below.
        boolean zh = QuabevikApplication.isZhLanguage();
        AppHost.idleUntil(() -> text(candy, R.id.tv_candy_top_title).length() > 0, 10000);
        assertEquals(zh ? "ETH 糖果分发进行中" : "ETH candy drop is on", text(candy, R.id.tv_candy_top_title));
        ViewGroup banner = candy.findViewById(R.id.vv_vertical_banner);
        assertEquals(1, banner.getChildCount());
        assertEquals(zh ? "BTC 糖果分发" : "BTC candy drop", ((TextView) banner.getChildAt(0)).getText().toString());

        click(get(candy, 0));
        AppHost.idleUntil(() -> shadowOf(app).getLatestPopupWindow() != null, 10000);
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        assertEquals(Utils.getResourceString(R.string.gong_xi_nin_ling_qu_dao) + " 5.0EOS", text(popup.getContentView(), R.id.tv_get_candy_success_amount));
        assertEquals(0, eos.add(new BigDecimal("5")).compareTo(exchange.wallets.spot(maker.uid, 5).available));
        assertEquals(View.GONE, get(candy, 0).getVisibility());
        popup.getContentView().findViewById(R.id.tv_get_candy_success_close).performClick();
        // The list comes again from the server: the claimed candy has no button any more.
        AppHost.idleUntil(() -> get(candy, 0).getVisibility() == View.GONE, 10000);

        click(candy, R.id.iv_immediately_top_get);
        AppHost.idleUntil(() -> exchange.mine.claims(maker.uid).size() == 2, 10000);
        assertEquals(0, eth.add(new BigDecimal("0.05")).compareTo(exchange.wallets.spot(maker.uid, 3).available));
        click(candy, R.id.iv_immediately_top_get);
        idleUntilToast(R.string.nin_yi_can_jia_guo_gai_huo_dong);
        // An ended system candy (LTC).
        click(get(candy, 1));
        idleUntilToast(R.string.huo_dong_yi_jie_shu);

        // The distribution records list both claims, newest first.
        DistributeRecordActivity records = launch(DistributeRecordActivity.class);
        RecyclerView list = records.findViewById(R.id.rv_distribute_record_list);
        rows(list, 2);
        assertTrue(text(row(list, 0), R.id.tv_distribute_record_amount).endsWith(" ETH"));
    }

    @Test
    public void unverifiedClaimShowsTheIdentityDialogAndRulesShow() throws Exception {
        signIn("demo@quabevik.example");
        CandyActivity candy = candy();
        click(get(candy, 0));
        AppHost.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 10000);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_info_perfect_go_set).performClick();
        assertEquals(IdentityAuthenticationSelectActivity.class.getName(), started());
        assertFalse(dialog.isShowing());

        click(candy, R.id.iv_candy_rule);
        PopupWindow rules = shadowOf(app).getLatestPopupWindow();
        assertTrue(rules.isShowing());
        rules.getContentView().findViewById(R.id.tv_candy_rule_close).performClick();
        assertFalse(rules.isShowing());
    }
}
