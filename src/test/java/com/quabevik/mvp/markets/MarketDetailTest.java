package com.quabevik.mvp.markets;

import static com.quabevik.mvp.markets.MarketScreens.field;
import static com.quabevik.mvp.markets.MarketScreens.find;
import static com.quabevik.mvp.markets.MarketScreens.openHome;
import static com.quabevik.mvp.markets.MarketScreens.page;
import static com.quabevik.mvp.markets.MarketScreens.row;
import static com.quabevik.mvp.markets.MarketScreens.rows;
import static com.quabevik.mvp.markets.MarketScreens.text;
import static java.util.Arrays.asList;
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

import java.util.ArrayList;
import java.util.List;

/** The market detail as a USDT page row opens it: header, K-line, depth, deals, info, star, trade. */
public class MarketDetailTest extends AppTest {
    private ActivityController<HomeTabActivity> home;
    private ActivityController<MarketDetailActivity> detail;

    /**
     * Lets queued main-looper work run first, then tears down the detail before the home tab that
     * started it.
     */
    @After
    public void close() {
        AppHost.idle(100);
        detail.pause().stop().destroy();
        home.pause().stop().destroy();
    }

    /**
     * Opens base/USDT from the USDT page. It waits up to 10 s until the chart has bars and the ask
     * list has rows, because every test reads both.
     */
    private MarketDetailActivity openDetail(String base) throws Exception {
        home = openHome();
        row(rows(page(home.get(), "USDT")), base, "/USDT").performClick();
        // The detail is built from the intent the home tab started, so it carries the row's
        // extras.
        detail = Robolectric.buildActivity(MarketDetailActivity.class, shadowOf(home.get()).getNextStartedActivity()).setup();
        MarketDetailActivity screen = detail.get();
        AppHost.idleUntil(() -> bars(screen).getCount() > 0 && !levels(screen, R.id.rv_depth_asks_list).isEmpty(), 10000);
        return screen;
    }

    private void trade(String market, String side, String price, String amount) {
        MarketScreens.trade(exchange, market, side, price, amount);
    }

    /**
     * The chart's private adapter, read by reflection.
     */
    private static BaseKChartAdapter bars(Activity screen) {
        return field(screen.findViewById(R.id.kchart_view), "adapter");
    }

    /**
     * Callers wait for at least one bar first; with none the index is -1.
     */
    private static KLineEntity lastBar(Activity screen) {
        return bars(screen).getItem(bars(screen).getCount() - 1);
    }

    /** Whether a trade at this price made a new last bar whole minutes (not 15) after the one before. */
    private static boolean minuteBar(Activity screen, float close) {
        BaseKChartAdapter bars = bars(screen);
        int n = bars.getCount();
        // The step is -1, so the check is false, while there are fewer than two bars or the last
        // close is not yet the trade's price.
        long step = n > 1 && bars.getItem(n - 1).Close == close ? bars.getItem(n - 1).Date - bars.getItem(n - 2).Date : -1;
        // For example, 60000 or 120000 ms apart passes. 900000 ms (a 15-minute step) fails the
        // 180000 bound, and 90000 fails because it is not whole minutes.
        return step > 0 && step % 60000 == 0 && step <= 180000;
    }

    /** Rows of a list as "a b c" of these text views. */
    private static List<String> lines(Activity screen, int list, int... ids) {
        RecyclerView rows = screen.findViewById(list);
        List<String> lines = new ArrayList<>();
        // Only rows laid out as children are read, not every adapter item.
        for (int i = 0; i < rows.getChildCount(); i++) {
            StringBuilder line = new StringBuilder();
            for (int id : ids) {
                // Texts are joined by single spaces; an empty first text leaves the next one
                // without a leading space.
                line.append(line.length() == 0 ? "" : " ").append(text(rows.getChildAt(i), id));
            }
            lines.add(line.toString());
        }
        return lines;
    }

    private static List<String> levels(Activity screen, int list) {
        return lines(screen, list, R.id.tv_item_depth_price, R.id.tv_item_depth_amount);
    }

    private static List<String> deals(Activity screen) {
        return lines(screen, R.id.rv_vol_list, R.id.tv_item_vol_side, R.id.tv_item_vol_price, R.id.tv_item_vol_amount);
    }

    @Test
    public void serverTradesMoveTheHeaderDepthDealsAndKLine() throws Exception {
        MarketDetailActivity screen = openDetail("BTC");
        assertEquals("BTC/USDT 6500.00", text(screen, R.id.tv_market_detail_title) + " " + text(screen, R.id.tv_market_detail_price));
        assertEquals(asList("6509.75 0.150000", "6519.50 0.240000", "6529.25 0.120000", "6539.00 0.360000",
                "6548.75 0.195000"), levels(screen, R.id.rv_depth_asks_list));
        // With no deals yet, the empty placeholder shows.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_vol_empty).getVisibility());

        // Another user buys 0.2: the ask at 6509.75 is taken whole, 0.05 of the next one.
        trade("btc_usdt", "buy", "6519.50", "0.2");
        AppHost.idleUntil(() -> "6519.50".equals(text(screen, R.id.tv_market_detail_price)), 10000);
        // Change is (6519.50 - 6500.00) / 6500.00 = 19.5 / 6500 = 0.30%. High is the last fill at
        // 6519.50, open is 6500.00, low is the first fill at 6509.75, and volume is 0.15 + 0.05 =
        // 0.2.
        assertEquals(asList("0.30%", "\u22486519.50 USD", "0.200000", "6519.50", "6500.00", "6509.75"), asList(
                text(screen, R.id.tv_market_defalue_rise), text(screen, R.id.tv_market_detail_plaftform_price),
                text(screen, R.id.tv_market_detail_vol_num), text(screen, R.id.tv_market_detail_gao_num),
                text(screen, R.id.tv_market_detail_kai_num), text(screen, R.id.tv_market_detail_di_num)));
        // 0.24 - 0.05 leaves 0.19 at 6519.50. The 6509.75 level is gone, so five asks become four.
        AppHost.idleUntil(() -> levels(screen, R.id.rv_depth_asks_list).get(0).equals("6519.50 0.190000"), 10000);
        assertEquals(4, levels(screen, R.id.rv_depth_asks_list).size());
        // The newest deal is first: the 0.05 at 6519.50 came after the 0.15 at 6509.75.
        assertEquals(asList("Buy 6519.50 0.050000", "Buy 6509.75 0.150000"), deals(screen));
        assertEquals(View.GONE, screen.findViewById(R.id.ll_vol_empty).getVisibility());
        // One bar takes both fills: low 6509.75, volume 0.2, starting on a 15-minute (900000 ms)
        // boundary.
        AppHost.idleUntil(() -> lastBar(screen).Close == 6519.5f, 10000);
        assertEquals(6509.75f, lastBar(screen).Low, 0);
        assertEquals(0.2f, lastBar(screen).Volume, 1e-6);
        assertEquals(0, lastBar(screen).Date % (15 * 60 * 1000));

        // A new best bid comes in on top; a sell then takes part of it.
        trade("btc_usdt", "buy", "6495.00", "0.3");
        // 6495.00 is below the best ask of 6509.75, so it rests, and above 6490.25, so it leads
        // the bids.
        AppHost.idleUntil(() -> levels(screen, R.id.rv_depth_bid_list).get(0).equals("6495.00 0.300000"), 10000);
        assertEquals("6490.25 0.120000", levels(screen, R.id.rv_depth_bid_list).get(1));
        // The sell goes in as user 10002, not trade()'s 10001, under the same lock. It takes 0.1
        // of the 0.3, leaving 0.2.
        synchronized (exchange) {
            exchange.trading.place(10002, "btc_usdt", "sell", 1, "6495.00", "0.1");
        }
        AppHost.idleUntil(() -> levels(screen, R.id.rv_depth_bid_list).get(0).equals("6495.00 0.200000")
                && deals(screen).get(0).equals("Sell 6495.00 0.100000"), 10000);

        // The deals page keeps the newest 20.
        for (int i = 0; i < 20; i++) {
            trade("btc_usdt", "buy", "6519.50", "0.001");
        }
        RecyclerView list = screen.findViewById(R.id.rv_vol_list);
        // Deals so far are 2 from the first buy, 1 sell and 20 small buys, 23 in all, so the list
        // must cap at 20.
        AppHost.idleUntil(() -> list.getAdapter().getItemCount() == 20 && deals(screen).get(0).equals("Buy 6519.50 0.001000"), 10000);
        // A further second, so a late update that pushed past 20 would show.
        AppHost.idle(1000);
        assertEquals(20, list.getAdapter().getItemCount());
    }

    @Test
    public void coinInfoPageShowsTheCoinAndOpensItsLinks() throws Exception {
        MarketDetailActivity screen = openDetail("LTC");
        // The coin info arrives after the detail opens.
        AppHost.idleUntil(() -> "Litecoin(LTC)".equals(text(screen, R.id.tv_sketch_name)), 10000);
        assertEquals(asList("2011-10-07", "84000000", "60000000"), asList(text(screen, R.id.tv_sketch_issue_time),
                text(screen, R.id.tv_sketch_issue_total), text(screen, R.id.tv_sketch_total)));

        screen.findViewById(R.id.tv_sketch_official_network).performClick();
        Intent web = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals("https://litecoin.org", web.getDataString());
        // No white paper: "- -" opens nothing.
        assertEquals("- -", text(screen, R.id.tv_sketch_white_paper));
        screen.findViewById(R.id.tv_sketch_white_paper).performClick();
        // The "- -" placeholder starts nothing.
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void periodsIndicesAndTheFullScreenChart() throws Exception {
        MarketDetailActivity screen = openDetail("ETH");
        // A new load replaces the bars of the period before: the day's bar goes.
        find(screen.findViewById(R.id.mi_market_detail_tab_time_title), "1D").performClick();
        // 86_400_000 ms is one day: exactly one bar, starting on a whole day.
        AppHost.idleUntil(() -> bars(screen).getCount() == 1 && lastBar(screen).Date % 86_400_000L == 0, 10000);
        find(screen.findViewById(R.id.mi_market_detail_tab_time_title), "1min").performClick();
        AppHost.idle(1000);
        // The chosen period is kept under "k_time".
        assertEquals("1min", SharedPreferencesUtil.getString("k_time", ""));
        // Every 1-minute bar starts 60000 ms after the one before.
        for (int i = 1; i < bars(screen).getCount(); i++) {
            assertEquals(60_000L, bars(screen).getItem(i).Date - bars(screen).getItem(i - 1).Date);
        }
        // A trade a minute later starts the next 1-minute bar.
        exchange.advance(60000);
        trade("eth_usdt", "buy", "210.32", "2");
        AppHost.idleUntil(() -> minuteBar(screen, 210.32f), 10000);
        View chart = screen.findViewById(R.id.kchart_view);
        // The second tap does not undo the first: both chosen lines are held at once.
        find(screen.findViewById(R.id.mi_market_detail_tab_index_title), "KDJ").performClick();
        find(screen.findViewById(R.id.mi_market_detail_tab_index_title), "BOLL").performClick();
        assertEquals(6, (int) field(chart, "subLine"));
        assertEquals(3, (int) field(chart, "mainLine"));

        screen.findViewById(R.id.iv_market_detail_full).performClick();
        Intent intent = shadowOf(screen).getNextStartedActivity();
        assertEquals(MarketDetailFullActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("eth_usdt", intent.getStringExtra("coin_code"));
        // The detail is paused and stopped first, as when the full chart covers it.
        detail.pause().stop();
        ActivityController<MarketDetailFullActivity> fullScreen = Robolectric.buildActivity(MarketDetailFullActivity.class, intent).setup();
        MarketDetailFullActivity full = fullScreen.get();
        AppHost.idleUntil(() -> bars(full).getCount() > 0, 10000);
        // It starts on the detail's period.
        assertEquals(1, ((ViewPager) full.findViewById(R.id.vp_market_detail_time_page)).getCurrentItem());
        find(full.findViewById(R.id.rv_market_detail_full_index), "RSI").performClick();
        assertEquals(7, (int) field(full.findViewById(R.id.kchart_view), "subLine"));

        // While the full chart is in front, only it follows the trades.
        exchange.advance(60000);
        trade("eth_usdt", "buy", "210.63", "0.5");
        AppHost.idleUntil(() -> "210.63".equals(text(full, R.id.tv_market_detail_full_price)), 10000);
        AppHost.idleUntil(() -> minuteBar(full, 210.63f), 10000);
        // The stopped detail still shows the earlier trade's price.
        assertEquals("210.32", text(screen, R.id.tv_market_detail_price));

        full.findViewById(R.id.iv_market_detail_full_close).performClick();
        assertTrue(full.isFinishing());
        fullScreen.pause().stop().destroy();
        // Once restarted, the detail follows trades again. 210.63 differs from its shown 210.32,
        // so the update is visible.
        detail.restart().start().resume();
        trade("eth_usdt", "buy", "210.63", "0.5");
        AppHost.idleUntil(() -> "210.63".equals(text(screen, R.id.tv_market_detail_price)), 10000);
    }

    @Test
    public void starGoesToTheServerAndSellJumpsToTheTradeTab() throws Exception {
        Account demo = exchange.accounts.find("demo@quabevik.example");
        signIn("demo@quabevik.example");
        MarketDetailActivity screen = openDetail("BTC");
        View star = screen.findViewById(R.id.iv_market_detail_optional);
        // An alpha of 0.5 marks an unstarred pair; 1 marks a starred one.
        assertEquals(0.5f, star.getAlpha(), 0);
        star.performClick();
        // Signed in, the star changes only after the server answers.
        AppHost.idleUntil(() -> star.getAlpha() == 1f, 10000);
        assertTrue(demo.optional.contains("btc_usdt"));
        AppHost.idle(100);

        // Preset to another pair so the sell's own write can be seen.
        SharedPreferencesUtil.putString("trad_ticker", "eth_usdt");
        screen.findViewById(R.id.tv_market_detail_sell).performClick();
        // Sell selects page 1 of the home tab pager and stores this pair as the trade pair.
        assertEquals(1, ((ViewPager) home.get().findViewById(R.id.vp_home_tab_page)).getCurrentItem());
        assertEquals("btc_usdt", SharedPreferencesUtil.getString("trad_ticker", ""));
        AppHost.idleUntil(screen::isFinishing, 5000);
        // The detail finishes with result code 200.
        assertEquals(200, shadowOf(screen).getResultCode());
    }
}
