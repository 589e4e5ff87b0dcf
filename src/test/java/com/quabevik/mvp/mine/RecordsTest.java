package com.quabevik.mvp.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.quabevik.AppHost;
import com.quabevik.AppTest;
import com.quabevik.R;
import com.quabevik.mvp.home.view.HomeFragment;
import com.quabevik.mvp.hometab.view.HomeTabActivity;
import com.quabevik.mvp.mine.view.AcceptanceActivity;
import com.quabevik.mvp.mine.view.FinanceActivity;
import com.quabevik.mvp.mine.view.RateExplainActivity;
import com.quabevik.mvp.mine.view.WeChatActivity;
import com.quabevik.stubserver.Account;
import com.quabevik.utils.Utils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class RecordsTest extends AppTest {

    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 720, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private static void click(View v) {
        v.performClick();
        AppHost.idle(40);
    }

    /** Moves coin between the user's spot and C2C wallets as the transfer screen asks the server. */
    private void transfer(Account who, int coinId, String amount, int direction) throws Exception {
        String body = "{\"asset_id\":" + coinId + ",\"amount\":\"" + amount + "\",\"direction\":" + direction + "}";
        Request put = new Request.Builder().url(server.url() + "asset/api/c2c/transfer").header("authorization_token", who.token)
                .put(RequestBody.create(MediaType.parse("application/json"), body)).build();
        try (Response answer = new OkHttpClient().newCall(put).execute()) {
            assertEquals(200, answer.code());
        }
    }

    @Test
    public void financeRecordsListAndFilterTheC2cFlows() throws Exception {
        Account demo = exchange.accounts.find("demo@quabevik.example");
        signIn(demo.username);
        transfer(demo, 1, "100", 1);
        transfer(demo, 2, "0.5", 1);
        transfer(demo, 1, "40", 2);
        FinanceActivity finance = launch(FinanceActivity.class);
        RecyclerView list = finance.findViewById(R.id.rv_finance_list);
        AppHost.idleUntil(() -> list.getAdapter().getItemCount() == 3, 10000);
        View newest = row(list, 0);
        assertEquals(Utils.getResourceString(R.string.zhuan_chu), text(newest, R.id.tv_finance_title));
        assertEquals("-40 USDT", text(newest, R.id.tv_finance_amount));
        assertEquals("+0.5 BTC", text(row(list, 1), R.id.tv_finance_amount));

        // Filter: transfers in (position 3) of USDT.
        click(finance.findViewById(R.id.iv_toolbar_right));
        assertEquals(View.VISIBLE, finance.findViewById(R.id.rl_finance_input).getVisibility());
        RecyclerView statuses = finance.findViewById(R.id.rv_finance_status_list);
        click(row(statuses, 3).findViewById(R.id.rb_mine_filter));
        ((EditText) finance.findViewById(R.id.et_finance_coin)).setText("USDT");
        click(finance.findViewById(R.id.tv_finance_comfirm));
        AppHost.idleUntil(() -> list.getAdapter().getItemCount() == 1, 10000);
        assertEquals(Utils.getResourceString(R.string.zhuan_ru), text(row(list, 0), R.id.tv_finance_title));
        assertEquals("+100 USDT", text(row(list, 0), R.id.tv_finance_amount));

        // Sells (position 2): none, the empty page shows.
        click(finance.findViewById(R.id.iv_toolbar_right));
        click(row(statuses, 2).findViewById(R.id.rb_mine_filter));
        click(finance.findViewById(R.id.tv_finance_comfirm));
        AppHost.idleUntil(() -> list.getAdapter().getItemCount() == 0, 10000);
        assertEquals(View.VISIBLE, finance.findViewById(R.id.rl_non_page_parent).getVisibility());
    }

    @Test
    public void feeExplanationListsEveryCoin() {
        RateExplainActivity fees = launch(RateExplainActivity.class);
        RecyclerView list = fees.findViewById(R.id.rv_rate_explain_list);
        AppHost.idleUntil(() -> list.getAdapter() != null, 10000);
        assertEquals(exchange.markets.coins().size(), list.getAdapter().getItemCount());
        View btc = row(list, 1);
        assertEquals("BTC", text(btc, R.id.tv_rate_explain_coin));
        assertEquals("0.0005 BTC", text(btc, R.id.tv_rate_explain_fee));
        assertEquals("0.001 BTC", text(btc, R.id.tv_rate_explain_min));
    }

    @Test
    public void weChatServiceCopiesTheIdAndSavesTheCode() {
        WeChatActivity page = launch(WeChatActivity.class);
        assertEquals("QuabeVik_support", text(page.getWindow().getDecorView(), R.id.tv_we_chat_number));
        click(page.findViewById(R.id.tv_we_chat_copy));
        ClipboardManager cm = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("QuabeVik_support", cm.getText().toString());
        click(page.findViewById(R.id.tv_we_chat_save_qr));
        assertEquals(Utils.getResourceString(R.string.mine_saved), ShadowToast.getTextOfLatestToast());
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, shadowOf(app).getBroadcastIntents().get(shadowOf(app).getBroadcastIntents().size() - 1).getAction());
    }

    @Test
    public void homeAdvertisementOpensTheCertificationPage() throws Exception {
        ActivityController<HomeTabActivity> home = Robolectric.buildActivity(HomeTabActivity.class, new Intent(app, HomeTabActivity.class)).setup();
        AppHost.idle(200);
        View homeTab = null;
        for (Fragment f : home.get().getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment) {
                homeTab = f.getView();
            }
        }
        click(homeTab.findViewById(R.id.rl_home_advertisement));
        AcceptanceActivity page = (AcceptanceActivity) AppHost.follow(app);
        assertEquals(Utils.getResourceString(R.string.mine_acceptance_title), text(page.getWindow().getDecorView(), R.id.tv_toolbar_title));
        click(page.findViewById(R.id.iv_toolbar_left));
        assertTrue(page.isFinishing());
        home.pause().stop().destroy();
    }
}
