package com.quabevik.mvp.mine;

import static com.quabevik.mvp.mine.MineFixture.*;
import static org.junit.Assert.*;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.quabevik.AppHost;
import com.quabevik.AppTest;
import com.quabevik.R;
import com.quabevik.mvp.hometab.view.HomeTabActivity;
import com.quabevik.mvp.mine.view.*;
import com.quabevik.stubserver.Account;
import com.quabevik.utils.Utils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class RecordsTest extends AppTest {

    @Test
    public void financeRecordsListAndFilterTheC2cFlows() throws Exception {
        Account demo = exchange.accounts.find("demo@quabevik.example");
        signIn(demo.username);
        // The transfer screen's calls: 100 USDT and 0.5 BTC in, 40 USDT out.
        String transfer = "{\"asset_id\":%d,\"amount\":\"%s\",\"direction\":%d}";
        call(demo, "PUT", "asset/api/c2c/transfer", String.format(transfer, 1, "100", 1));
        call(demo, "PUT", "asset/api/c2c/transfer", String.format(transfer, 2, "0.5", 1));
        call(demo, "PUT", "asset/api/c2c/transfer", String.format(transfer, 1, "40", 2));
        FinanceActivity finance = launch(FinanceActivity.class);
        RecyclerView list = finance.findViewById(R.id.rv_finance_list);
        rows(list, 3);
        View newest = row(list, 0);
        assertEquals(Utils.getResourceString(R.string.zhuan_chu), text(newest, R.id.tv_finance_title));
        assertEquals("-40 USDT", text(newest, R.id.tv_finance_amount));

        // Filter: transfers in (position 3) of USDT.
        click(finance, R.id.iv_toolbar_right);
        RecyclerView statuses = finance.findViewById(R.id.rv_finance_status_list);
        click(row(statuses, 3).findViewById(R.id.rb_mine_filter));
        type(finance, R.id.et_finance_coin, "USDT");
        click(finance, R.id.tv_finance_comfirm);
        rows(list, 1);
        assertEquals(Utils.getResourceString(R.string.zhuan_ru), text(row(list, 0), R.id.tv_finance_title));
        assertEquals("+100 USDT", text(row(list, 0), R.id.tv_finance_amount));

        // Sells (position 2): none, the empty page shows.
        click(finance, R.id.iv_toolbar_right);
        click(row(statuses, 2).findViewById(R.id.rb_mine_filter));
        click(finance, R.id.tv_finance_comfirm);
        rows(list, 0);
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
        assertEquals("QuabeVik_support", text(page, R.id.tv_we_chat_number));
        click(page, R.id.tv_we_chat_copy);
        ClipboardManager cm = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("QuabeVik_support", cm.getText().toString());
        click(page, R.id.tv_we_chat_save_qr);
        assertEquals(Utils.getResourceString(R.string.mine_saved), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void homeAdvertisementOpensTheCertificationPage() throws Exception {
        ActivityController<HomeTabActivity> home = Robolectric.buildActivity(HomeTabActivity.class, new Intent(app, HomeTabActivity.class)).setup();
        AppHost.idle(200);
        click(home.get().findViewById(R.id.rl_home_advertisement));
        AcceptanceActivity page = (AcceptanceActivity) AppHost.follow(app);
        assertEquals(Utils.getResourceString(R.string.mine_acceptance_title), text(page, R.id.tv_toolbar_title));
        click(page, R.id.iv_toolbar_left);
        assertTrue(page.isFinishing());
        home.pause().stop().destroy();
    }
}
