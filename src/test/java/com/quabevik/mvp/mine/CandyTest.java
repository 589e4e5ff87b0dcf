package com.quabevik.mvp.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.quabevik.AppHost;
import com.quabevik.AppTest;
import com.quabevik.R;
import com.quabevik.core.QuabevikApplication;
import com.quabevik.mvp.activity.view.CandyActivity;
import com.quabevik.mvp.mine.view.ActivityCenterActivity;
import com.quabevik.mvp.mine.view.DistributeRecordActivity;
import com.quabevik.mvp.mine.view.IdentityAuthenticationSelectActivity;
import com.quabevik.mvp.user.view.LoginActivity;
import com.quabevik.mvp.web.WebActivity;
import com.quabevik.stubserver.Account;
import com.quabevik.utils.Utils;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;

public class CandyTest extends AppTest {

    /** The row's view at the position, laid out as on a 720x1280 screen. */
    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 720, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void click(View view) {
        view.performClick();
        AppHost.idle(40);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The candy screen as the activity centre's candy row opens it, with its list loaded. */
    private CandyActivity candyFromTheActivityCentre() throws Exception {
        ActivityCenterActivity centre = launch(ActivityCenterActivity.class);
        RecyclerView rows = centre.findViewById(R.id.rv_activity_center_list);
        AppHost.idleUntil(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 2, 10000);
        click(row(rows, 0).findViewById(R.id.iv_activity_center));
        CandyActivity candy = (CandyActivity) AppHost.follow(app);
        RecyclerView list = candy.findViewById(R.id.rv_candy_list);
        // System candies (EOS, LTC), then the activity candies newest first (ETH, BTC).
        AppHost.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 4, 10000);
        return candy;
    }

    @Test
    public void activityCentreWebRowCarriesTheSession() {
        Account demo = exchange.accounts.find("demo@quabevik.example");
        signIn(demo.username);
        ActivityCenterActivity centre = launch(ActivityCenterActivity.class);
        RecyclerView rows = centre.findViewById(R.id.rv_activity_center_list);
        AppHost.idleUntil(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 2, 10000);
        click(row(rows, 1).findViewById(R.id.iv_activity_center));
        android.content.Intent web = shadowOf(app).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://www.exchange-site.example/activity/invite.html?lan=zh&mobile_uid=" + demo.uid
                + "&mobile_username=" + demo.username + "&mobile_token=" + demo.token, web.getStringExtra("link_url"));
    }

    @Test
    public void claimASystemCandyAndTheRunningDropThenTheyAreRecorded() throws Exception {
        Account maker = exchange.accounts.find("maker@quabevik.example");
        signIn(maker.username);
        BigDecimal eos = exchange.wallets.spot(maker.uid, 5).available;
        BigDecimal eth = exchange.wallets.spot(maker.uid, 3).available;
        CandyActivity candy = candyFromTheActivityCentre();
        RecyclerView list = candy.findViewById(R.id.rv_candy_list);
        // The running drop is the notice on top.
        AppHost.idleUntil(() -> text(candy, R.id.tv_candy_top_title).length() > 0, 10000);
        assertEquals(QuabevikApplication.isZhLanguage() ? "ETH 糖果分发进行中" : "ETH candy drop is on", text(candy, R.id.tv_candy_top_title));

        View get = row(list, 0).findViewById(R.id.tv_item_candy_get);
        assertEquals(View.VISIBLE, get.getVisibility());
        click(get);
        AppHost.idleUntil(() -> shadowOf(app).getLatestPopupWindow() != null && shadowOf(app).getLatestPopupWindow().isShowing(), 10000);
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        assertEquals(Utils.getResourceString(R.string.gong_xi_nin_ling_qu_dao) + " 5.0EOS",
                ((TextView) popup.getContentView().findViewById(R.id.tv_get_candy_success_amount)).getText().toString());
        assertEquals(0, eos.add(new BigDecimal("5")).compareTo(exchange.wallets.spot(maker.uid, 5).available));
        popup.getContentView().findViewById(R.id.tv_get_candy_success_close).performClick();
        // The list comes again from the server: the claimed candy has no button any more.
        AppHost.idleUntil(() -> row(list, 0).findViewById(R.id.tv_item_candy_get).getVisibility() == View.GONE, 10000);

        click(candy.findViewById(R.id.iv_immediately_top_get));
        AppHost.idleUntil(() -> exchange.mine.claims(maker.uid).size() == 2, 10000);
        assertEquals(0, eth.add(new BigDecimal("0.05")).compareTo(exchange.wallets.spot(maker.uid, 3).available));
        // Again: refused as claimed already.
        click(candy.findViewById(R.id.iv_immediately_top_get));
        AppHost.idleUntil(() -> Utils.getResourceString(R.string.nin_yi_can_jia_guo_gai_huo_dong).equals(ShadowToast.getTextOfLatestToast()), 10000);

        // An ended system candy (LTC): the refusal's toast.
        click(row(list, 1).findViewById(R.id.tv_item_candy_get));
        AppHost.idleUntil(() -> Utils.getResourceString(R.string.huo_dong_yi_jie_shu).equals(ShadowToast.getTextOfLatestToast()), 10000);

        // The distribution records list both claims, newest first.
        DistributeRecordActivity records = launch(DistributeRecordActivity.class);
        RecyclerView rows = records.findViewById(R.id.rv_distribute_record_list);
        AppHost.idleUntil(() -> rows.getAdapter().getItemCount() == 2, 10000);
        assertTrue(((TextView) row(rows, 0).findViewById(R.id.tv_distribute_record_amount)).getText().toString().endsWith(" ETH"));
        assertEquals(View.GONE, records.findViewById(R.id.rl_non_page_parent).getVisibility());
    }

    @Test
    public void unverifiedClaimShowsTheIdentityDialogAndRulesShow() throws Exception {
        signIn("demo@quabevik.example");
        CandyActivity candy = candyFromTheActivityCentre();
        RecyclerView list = candy.findViewById(R.id.rv_candy_list);
        click(row(list, 0).findViewById(R.id.tv_item_candy_get));
        AppHost.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 10000);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_info_perfect_go_set).performClick();
        assertEquals(IdentityAuthenticationSelectActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(!dialog.isShowing());

        click(candy.findViewById(R.id.iv_candy_rule));
        PopupWindow rules = shadowOf(app).getLatestPopupWindow();
        assertTrue(rules.isShowing());
        rules.getContentView().findViewById(R.id.tv_candy_rule_close).performClick();
        assertTrue(!rules.isShowing());
    }

    @Test
    public void loggedOutTheTopClaimOpensTheLoginAndRowsHaveNoButton() throws Exception {
        CandyActivity candy = candyFromTheActivityCentre();
        RecyclerView list = candy.findViewById(R.id.rv_candy_list);
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.tv_item_candy_get).getVisibility());
        click(candy.findViewById(R.id.iv_immediately_top_get));
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
