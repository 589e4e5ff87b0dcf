package com.quabevik.mvp.markets;

import static com.quabevik.mvp.markets.MarketScreens.field;
import static com.quabevik.mvp.markets.MarketScreens.find;
import static com.quabevik.mvp.markets.MarketScreens.openHome;
import static com.quabevik.mvp.markets.MarketScreens.page;
import static com.quabevik.mvp.markets.MarketScreens.row;
import static com.quabevik.mvp.markets.MarketScreens.rows;
import static com.quabevik.mvp.markets.MarketScreens.text;
import static com.quabevik.mvp.markets.MarketScreens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.quabevik.AppHost;
import com.quabevik.AppTest;
import com.quabevik.R;
import com.quabevik.mvp.hometab.view.HomeTabActivity;
import com.quabevik.mvp.marketdetail.bean.KLineEntity;
import com.quabevik.mvp.marketdetail.view.MarketDetailActivity;
import com.quabevik.mvp.marketdetail.view.MarketDetailFullActivity;
import com.quabevik.stubserver.Account;
import com.quabevik.utils.SharedPreferencesUtil;
import com.quabevik.widget.klinechart.chart.BaseKChartAdapter;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.List;

/** The market detail as a USDT page row opens it: header, K-line, depth, deals, info, star, trade. */
public class MarketDetailTest extends AppTest {
    private ActivityController<HomeTabActivity> home;
    private ActivityController<MarketDetailActivity> detail;

    @After
    public void close() {
        AppHost.idle(100);
        if (detail != null) {
            detail.pause().stop().destroy();
        }
        home.pause().stop().destroy();
    }

    private MarketDetailActivity openDetail(String base) {
        home = openHome();
        row(rows(page(home.get(), "USDT")), base, "/USDT").performClick();
        Intent intent = shadowOf(home.get()).getNextStartedActivity();
        detail = Robolectric.buildActivity(MarketDetailActivity.class, intent).setup();
        MarketDetailActivity screen = detail.get();
        AppHost.idleUntil(() -> bars(screen, R.id.kchart_view).getCount() > 0
                && ((RecyclerView) screen.findViewById(R.id.rv_depth_asks_list)).getChildCount() > 0, 10000);
        return screen;
    }

    private void trade(String market, String side, String price, String amount) {
        synchronized (exchange) {
            exchange.trading.place(10001, market, side, 1, price, amount);
        }
    }

    private static BaseKChartAdapter bars(Activity screen, int chart) {
        return field(screen.findViewById(chart), "adapter");
    }

    private static KLineEntity lastBar(Activity screen, int chart) {
        BaseKChartAdapter bars = bars(screen, chart);
        return bars.getItem(bars.getCount() - 1);
    }

    /** Price and amount of each level of a depth list, best first. */
    private static List<String> levels(Activity screen, int list) {
        RecyclerView rows = screen.findViewById(list);
        List<String> levels = new java.util.ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            levels.add(text(rows.getChildAt(i), R.id.tv_item_depth_price) + " " + text(rows.getChildAt(i), R.id.tv_item_depth_amount));
        }
        return levels;
    }

    @Test
    public void serverTradesMoveTheHeaderDepthDealsAndKLine() {
        MarketDetailActivity screen = openDetail("BTC");
        assertEquals("BTC/USDT", text(screen, R.id.tv_market_detail_title));
        assertEquals("6500.00", text(screen, R.id.tv_market_detail_price));
        assertEquals(Arrays.asList("6509.75 0.150000", "6519.50 0.240000", "6529.25 0.120000", "6539.00 0.360000",
                "6548.75 0.195000"), levels(screen, R.id.rv_depth_asks_list));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_vol_empty).getVisibility());

        // Another user buys 0.2: the ask at 6509.75 is taken whole, 0.05 of the next one.
        trade("btc_usdt", "buy", "6519.50", "0.2");
        AppHost.idleUntil(() -> "6519.50".equals(text(screen, R.id.tv_market_detail_price)), 10000);
        assertEquals("0.30%", text(screen, R.id.tv_market_defalue_rise));
        assertEquals("\u22486519.50 USD", text(screen, R.id.tv_market_detail_plaftform_price));
        assertEquals("0.200000", text(screen, R.id.tv_market_detail_vol_num));
        assertEquals("6519.50", text(screen, R.id.tv_market_detail_gao_num));
        assertEquals("6500.00", text(screen, R.id.tv_market_detail_kai_num));
        assertEquals("6509.75", text(screen, R.id.tv_market_detail_di_num));
        AppHost.idleUntil(() -> levels(screen, R.id.rv_depth_asks_list).get(0).equals("6519.50 0.190000"), 10000);
        assertEquals(4, levels(screen, R.id.rv_depth_asks_list).size());
        RecyclerView deals = screen.findViewById(R.id.rv_vol_list);
        assertEquals(Arrays.asList("Buy 6519.50 0.050000", "Buy 6509.75 0.150000"), deals(deals));
        assertEquals(View.GONE, screen.findViewById(R.id.ll_vol_empty).getVisibility());
        AppHost.idleUntil(() -> lastBar(screen, R.id.kchart_view).Close == 6519.5f, 10000);
        KLineEntity bar = lastBar(screen, R.id.kchart_view);
        assertEquals(6509.75f, bar.Low, 0);
        assertEquals(0.2f, bar.Volume, 1e-6);
        assertEquals(0, bar.Date % (15 * 60 * 1000));

        // A new best bid comes in on top; a sell then takes part of it.
        trade("btc_usdt", "buy", "6495.00", "0.3");
        AppHost.idleUntil(() -> levels(screen, R.id.rv_depth_bid_list).get(0).equals("6495.00 0.300000"), 10000);
        assertEquals("6490.25 0.120000", levels(screen, R.id.rv_depth_bid_list).get(1));
        synchronized (exchange) {
            exchange.trading.place(10002, "btc_usdt", "sell", 1, "6495.00", "0.1");
        }
        AppHost.idleUntil(() -> levels(screen, R.id.rv_depth_bid_list).get(0).equals("6495.00 0.200000"), 10000);
        AppHost.idleUntil(() -> deals(deals).get(0).equals("Sell 6495.00 0.100000"), 10000);

        // The deals page keeps the newest 20.
        for (int i = 0; i < 20; i++) {
            trade("btc_usdt", "buy", "6519.50", "0.001");
        }
        AppHost.idleUntil(() -> deals.getAdapter().getItemCount() == 20 && deals(deals).get(0).equals("Buy 6519.50 0.001000"), 10000);
        AppHost.idle(1000);
        assertEquals(20, deals.getAdapter().getItemCount());
    }

    private static List<String> deals(RecyclerView deals) {
        List<String> list = new java.util.ArrayList<>();
        for (int i = 0; i < deals.getChildCount(); i++) {
            View row = deals.getChildAt(i);
            list.add(text(row, R.id.tv_item_vol_side) + " " + text(row, R.id.tv_item_vol_price) + " " + text(row, R.id.tv_item_vol_amount));
        }
        return list;
    }

    @Test
    public void coinInfoPageShowsTheCoinAndOpensItsLinks() {
        MarketDetailActivity screen = openDetail("LTC");
        AppHost.idleUntil(() -> "Litecoin(LTC)".equals(text(screen, R.id.tv_sketch_name)), 10000);
        assertEquals("2011-10-07", text(screen, R.id.tv_sketch_issue_time));
        assertEquals("84000000", text(screen, R.id.tv_sketch_issue_total));
        assertEquals("60000000", text(screen, R.id.tv_sketch_total));
        assertTrue(text(screen, R.id.tv_sketch_detail).startsWith("Litecoin is a peer-to-peer cryptocurrency"));

        screen.findViewById(R.id.tv_sketch_official_network).performClick();
        Intent web = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals("https://litecoin.org", web.getDataString());
        AppHost.idle(100);
        // No white paper: "- -" opens nothing.
        assertEquals("- -", text(screen, R.id.tv_sketch_white_paper));
        screen.findViewById(R.id.tv_sketch_white_paper).performClick();
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    /** The time between the last two bars of the chart, once a trade at this price made the last one. */
    private static long lastStep(Activity screen, float close) {
        BaseKChartAdapter bars = bars(screen, R.id.kchart_view);
        int n = bars.getCount();
        return n > 1 && bars.getItem(n - 1).Close == close ? bars.getItem(n - 1).Date - bars.getItem(n - 2).Date : -1;
    }

    @Test
    public void periodsIndicesAndTheFullScreenChart() {
        MarketDetailActivity screen = openDetail("ETH");
        find(screen.findViewById(R.id.mi_market_detail_tab_time_title), "1min").get(0).performClick();
        AppHost.idle(1000);
        assertEquals("1min", SharedPreferencesUtil.getString("k_time", ""));
        // A trade a minute later starts the next 1-minute bar.
        exchange.advance(60000);
        trade("eth_usdt", "buy", "210.32", "2");
        AppHost.idleUntil(() -> lastStep(screen, 210.32f) == 60000, 10000);
        View chart = screen.findViewById(R.id.kchart_view);
        find(screen.findViewById(R.id.mi_market_detail_tab_index_title), "KDJ").get(0).performClick();
        find(screen.findViewById(R.id.mi_market_detail_tab_index_title), "BOLL").get(0).performClick();
        assertEquals(6, (int) field(chart, "subLine"));
        assertEquals(3, (int) field(chart, "mainLine"));

        screen.findViewById(R.id.iv_market_detail_full).performClick();
        Intent intent = shadowOf(screen).getNextStartedActivity();
        assertEquals(MarketDetailFullActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("eth_usdt", intent.getStringExtra("coin_code"));
        detail.pause().stop();
        ActivityController<MarketDetailFullActivity> fullScreen = Robolectric.buildActivity(MarketDetailFullActivity.class, intent).setup();
        MarketDetailFullActivity full = fullScreen.get();
        AppHost.idleUntil(() -> bars(full, R.id.kchart_view).getCount() > 0, 10000);
        // It starts on the detail's period.
        assertEquals(1, ((ViewPager) full.findViewById(R.id.vp_market_detail_time_page)).getCurrentItem());
        find(full.findViewById(R.id.rv_market_detail_full_index), "RSI").get(0).performClick();
        assertEquals(7, (int) field(full.findViewById(R.id.kchart_view), "subLine"));

        // While the full chart is in front, only it follows the trades.
        exchange.advance(60000);
        trade("eth_usdt", "buy", "210.63", "0.5");
        AppHost.idleUntil(() -> "210.63".equals(text(full, R.id.tv_market_detail_full_price)), 10000);
        AppHost.idleUntil(() -> lastStep(full, 210.63f) > 0 && lastStep(full, 210.63f) % 60000 == 0
                && lastStep(full, 210.63f) <= 180000, 10000);
        assertEquals("210.32", text(screen, R.id.tv_market_detail_price));

        full.findViewById(R.id.iv_market_detail_full_close).performClick();
        assertTrue(full.isFinishing());
        fullScreen.pause().stop().destroy();
        detail.restart().start().resume();
        trade("eth_usdt", "buy", "210.63", "0.5");
        AppHost.idleUntil(() -> "210.63".equals(text(screen, R.id.tv_market_detail_price)), 10000);
    }

    @Test
    public void starGoesToTheServerAndSellJumpsToTheTradeTab() {
        Account demo = exchange.accounts.find("demo@quabevik.example");
        signIn("demo@quabevik.example");
        MarketDetailActivity screen = openDetail("BTC");
        View star = screen.findViewById(R.id.iv_market_detail_optional);
        assertEquals(0.5f, star.getAlpha(), 0);
        star.performClick();
        AppHost.idleUntil(() -> star.getAlpha() == 1f, 10000);
        assertTrue(demo.optional.contains("btc_usdt"));
        AppHost.idle(100);
        star.performClick();
        AppHost.idleUntil(() -> star.getAlpha() == 0.5f, 10000);
        assertTrue(demo.optional.isEmpty());
        AppHost.idle(100);

        SharedPreferencesUtil.putString("trad_ticker", "eth_usdt");
        screen.findViewById(R.id.tv_market_detail_sell).performClick();
        assertEquals(1, ((ViewPager) home.get().findViewById(R.id.vp_home_tab_page)).getCurrentItem());
        assertEquals("btc_usdt", SharedPreferencesUtil.getString("trad_ticker", ""));
        AppHost.idleUntil(screen::isFinishing, 5000);
        assertEquals(200, shadowOf(screen).getResultCode());
        assertEquals(Arrays.asList("Home", "Trade"), texts(home.get().findViewById(R.id.ll_home_tab_bar)).subList(0, 2));
    }
}
