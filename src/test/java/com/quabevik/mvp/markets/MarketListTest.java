package com.quabevik.mvp.markets;

import static com.quabevik.mvp.markets.MarketScreens.openHome;
import static com.quabevik.mvp.markets.MarketScreens.page;
import static com.quabevik.mvp.markets.MarketScreens.row;
import static com.quabevik.mvp.markets.MarketScreens.rows;
import static com.quabevik.mvp.markets.MarketScreens.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.quabevik.AppHost;
import com.quabevik.AppTest;
import com.quabevik.R;
import com.quabevik.mvp.hometab.view.HomeTabActivity;
import com.quabevik.mvp.market.view.MarketFragment;
import com.quabevik.mvp.marketdetail.view.MarketDetailActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** A market page of the home tab: its rows, their live tickers, the sort headers, the empty page. */
public class MarketListTest extends AppTest {
    private ActivityController<HomeTabActivity> home;

    @After
    public void closeHome() {
        if (home != null) {
            home.pause().stop().destroy();
        }
    }

    /** Another user's order, placed on the exchange as the server's own order entry would. */
    private void trade(String market, String side, String price, String amount) {
        synchronized (exchange) {
            exchange.trading.place(10001, market, side, 1, price, amount);
        }
    }

    @Test
    public void serverTradesReachTheRowsAndTheHeadersSortThem() {
        home = openHome();
        MarketFragment usdt = page(home.get(), "USDT");
        RecyclerView rows = rows(usdt);
        View btc = row(rows, "BTC", "/USDT");
        assertEquals("6500.00", text(btc, R.id.tv_item_market_price));
        assertEquals("0.00%", text(btc, R.id.tv_item_market_rate));

        // Buying 0.2 takes the ask of 0.15 at 6509.75 and 0.05 at 6519.50: the socket brings it.
        trade("btc_usdt", "buy", "6519.50", "0.2");
        AppHost.idleUntil(() -> "6519.50".equals(text(row(rows, "BTC", "/USDT"), R.id.tv_item_market_price)), 10000);
        btc = row(rows, "BTC", "/USDT");
        assertEquals("+0.30%", text(btc, R.id.tv_item_market_rate));
        assertEquals("24H Vol 0.200000", text(btc, R.id.tv_item_market_vol));
        assertEquals("\u22486519.50 USD", text(btc, R.id.tv_item_market_platform));

        trade("eth_usdt", "buy", "210.95", "6.8");
        trade("ltc_usdt", "sell", "54.92", "1");
        AppHost.idleUntil(() -> "-0.15%".equals(text(row(rows, "LTC", "/USDT"), R.id.tv_item_market_rate))
                && "+0.45%".equals(text(row(rows, "ETH", "/USDT"), R.id.tv_item_market_rate)), 10000);

        // Each header sorts descending first, then ascending, and marks itself.
        View view = usdt.getView();
        assertEquals(Arrays.asList("ETH", "LTC", "BTC"), sortBy(view, R.id.tv_market_head_vol, rows));
        assertEquals("Vol \u2193", text(view, R.id.tv_market_head_vol));
        assertEquals(Arrays.asList("BTC", "LTC", "ETH"), sortBy(view, R.id.tv_market_head_vol, rows));
        assertEquals("Vol \u2191", text(view, R.id.tv_market_head_vol));
        assertEquals(Arrays.asList("BTC", "ETH", "LTC"), sortBy(view, R.id.tv_market_head_price, rows));
        assertEquals("Vol", text(view, R.id.tv_market_head_vol));
        assertEquals(Arrays.asList("LTC", "ETH", "BTC"), sortBy(view, R.id.tv_market_head_price, rows));
        assertEquals(Arrays.asList("ETH", "BTC", "LTC"), sortBy(view, R.id.tv_market_head_rate, rows));
        assertEquals(Arrays.asList("LTC", "BTC", "ETH"), sortBy(view, R.id.tv_market_head_rate, rows));
        assertEquals("Change \u2191", text(view, R.id.tv_market_head_rate));
    }

    @Test
    public void emptyFavouritesFillOnceAPairIsStarredAndARowOpensItsDetail() throws Exception {
        home = openHome();
        MarketFragment favourites = page(home.get(), "Favorites");
        assertEquals(View.VISIBLE, favourites.getView().findViewById(R.id.ll_page_empty).getVisibility());
        assertEquals(View.GONE, rows(favourites).getVisibility());

        MarketFragment usdt = page(home.get(), "USDT");
        row(rows(usdt), "ETH", "/USDT").performClick();
        ShadowActivity.IntentForResult opened = shadowOf(home.get()).getNextStartedActivityForResult();
        assertEquals(MarketDetailActivity.class.getName(), opened.intent.getComponent().getClassName());
        assertEquals("eth_usdt", opened.intent.getStringExtra("coin_code"));
        assertEquals(199, opened.requestCode & 0xffff);

        // Starred on the detail (signed out: kept on the device); the tabs show it on return.
        home.pause().stop();
        MarketDetailActivity detail = AppHost.launch(MarketDetailActivity.class, opened.intent);
        AppHost.idle(300);
        detail.findViewById(R.id.iv_market_detail_optional).performClick();
        AppHost.idle(100);
        detail.findViewById(R.id.iv_market_detail_back).performClick();
        assertEquals(true, detail.isFinishing());
        home.restart().start().resume();
        favourites = page(home.get(), "Favorites");
        assertEquals(View.GONE, favourites.getView().findViewById(R.id.ll_page_empty).getVisibility());
        assertEquals("ETH", text(rows(favourites).getChildAt(0), R.id.tv_item_market_base));
        assertEquals(1, rows(favourites).getChildCount());
    }

    @Test
    public void aHiddenHomeTabDropsItsTickersAndTakesThemAgainWhenShown() {
        home = openHome();
        RecyclerView rows = rows(page(home.get(), "USDT"));
        String before = text(row(rows, "LTC", "/USDT"), R.id.tv_item_market_price);
        home.get().findViewById(R.id.rl_home_tab_trade).performClick();
        AppHost.idle(300);
        trade("ltc_usdt", "buy", "55.08", "1");
        AppHost.idle(1000);
        assertEquals(before, text(row(rows, "LTC", "/USDT"), R.id.tv_item_market_price));

        home.get().findViewById(R.id.rl_home_tab_home).performClick();
        AppHost.idleUntil(() -> "55.08".equals(text(row(rows, "LTC", "/USDT"), R.id.tv_item_market_price)), 10000);
    }

    private static List<String> sortBy(View page, int header, RecyclerView rows) {
        page.findViewById(header).performClick();
        AppHost.idle(100);
        List<String> bases = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            bases.add(text(rows.getChildAt(i), R.id.tv_item_market_base));
        }
        return bases;
    }
}
