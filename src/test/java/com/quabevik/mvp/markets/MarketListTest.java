package com.quabevik.mvp.markets;

import static com.quabevik.mvp.markets.MarketScreens.bases;
import static com.quabevik.mvp.markets.MarketScreens.openHome;
import static com.quabevik.mvp.markets.MarketScreens.page;
import static com.quabevik.mvp.markets.MarketScreens.row;
import static com.quabevik.mvp.markets.MarketScreens.rows;
import static com.quabevik.mvp.markets.MarketScreens.text;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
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

import java.util.List;

/** A market page of the home tab: its rows, their live tickers, the sort headers, the empty page. */
public class MarketListTest extends AppTest {
    private ActivityController<HomeTabActivity> home;

    @After
    public void closeHome() {
        home.pause().stop().destroy();
    }

    private void trade(String market, String side, String price, String amount) {
        MarketScreens.trade(exchange, market, side, price, amount);
    }

    /**
     * The row of base/USDT; this fails if it is not among the laid-out rows.
     */
    private static String cell(RecyclerView rows, String base, int id) {
        return text(row(rows, base, "/USDT"), id);
    }

    @Test
    public void serverTradesReachTheRowsAndTheHeadersSortThem() throws Exception {
        home = openHome();
        MarketFragment usdt = page(home.get(), "USDT");
        RecyclerView rows = rows(usdt);
        assertEquals("6500.00", cell(rows, "BTC", R.id.tv_item_market_price));
        // Before any trade the price is still 6500.00, so the change is zero.
        assertEquals("0.00%", cell(rows, "BTC", R.id.tv_item_market_rate));

        // Buying 0.2 takes the ask of 0.15 at 6509.75 and 0.05 at 6519.50: the socket brings it.
        trade("btc_usdt", "buy", "6519.50", "0.2");
        AppHost.idleUntil(() -> "6519.50".equals(cell(rows, "BTC", R.id.tv_item_market_price)), 10000);
        // (6519.50 - 6500.00) / 6500.00 = 0.30%, and volume is 0.15 + 0.05 = 0.2.
        assertEquals("+0.30%", cell(rows, "BTC", R.id.tv_item_market_rate));
        assertEquals("24H Vol 0.200000", cell(rows, "BTC", R.id.tv_item_market_vol));
        assertEquals("\u22486519.50 USD", cell(rows, "BTC", R.id.tv_item_market_platform));

        trade("eth_usdt", "buy", "210.95", "6.8");
        trade("ltc_usdt", "sell", "54.92", "1");
        // Both rates are awaited together, since the two trades arrive separately.
        AppHost.idleUntil(() -> "-0.15%".equals(cell(rows, "LTC", R.id.tv_item_market_rate))
                && "+0.45%".equals(cell(rows, "ETH", R.id.tv_item_market_rate)), 10000);

        // Each header sorts descending first, then ascending, and marks itself.
        View view = usdt.getView();
        // By the volumes traded above (ETH 6.8, LTC 1, BTC 0.2), the first tap sorts descending
        // and the second ascending.
        assertEquals(asList("ETH", "LTC", "BTC"), sortBy(view, R.id.tv_market_head_vol, rows));
        // The header's arrow shows the direction: down while descending.
        assertEquals("Vol \u2193", text(view, R.id.tv_market_head_vol));
        assertEquals(asList("BTC", "LTC", "ETH"), sortBy(view, R.id.tv_market_head_vol, rows));
        // By price: BTC 6519.50, then ETH 210.95, then LTC 54.92.
        assertEquals(asList("BTC", "ETH", "LTC"), sortBy(view, R.id.tv_market_head_price, rows));
        assertEquals(asList("LTC", "ETH", "BTC"), sortBy(view, R.id.tv_market_head_price, rows));
        // By change: ETH +0.45%, then BTC +0.30%, then LTC -0.15%.
        assertEquals(asList("ETH", "BTC", "LTC"), sortBy(view, R.id.tv_market_head_rate, rows));
        assertEquals(asList("LTC", "BTC", "ETH"), sortBy(view, R.id.tv_market_head_rate, rows));
        // Up after the second tap, when the order is ascending.
        assertEquals("Change \u2191", text(view, R.id.tv_market_head_rate));
    }

    /**
     * Taps a header and returns the bases in their new row order.
     */
    private static List<String> sortBy(View page, int header, RecyclerView rows) {
        page.findViewById(header).performClick();
        AppHost.idle(100);
        return bases(rows);
    }

    @Test
    public void emptyFavouritesFillOnceAPairIsStarredAndARowOpensItsDetail() throws Exception {
        home = openHome();
        MarketFragment favourites = page(home.get(), "Favorites");
        // An empty favourites page shows its placeholder and hides the list.
        assertEquals(View.VISIBLE, favourites.getView().findViewById(R.id.ll_page_empty).getVisibility());
        assertEquals(View.GONE, rows(favourites).getVisibility());

        row(rows(page(home.get(), "USDT")), "ETH", "/USDT").performClick();
        ShadowActivity.IntentForResult opened = shadowOf(home.get()).getNextStartedActivityForResult();
        assertEquals(MarketDetailActivity.class.getName(), opened.intent.getComponent().getClassName());
        assertEquals("eth_usdt", opened.intent.getStringExtra("coin_code"));
        // Started from a fragment, the request code may carry the support library's fragment index
        // in its upper 16 bits; the lower 16 hold 199.
        assertEquals(199, opened.requestCode & 0xffff);

        // Starred on the detail (signed out: kept on the device); the tabs show it on return.
        home.pause().stop();
        MarketDetailActivity detail = AppHost.launch(MarketDetailActivity.class, opened.intent);
        AppHost.idle(300);
        detail.findViewById(R.id.iv_market_detail_optional).performClick();
        AppHost.idle(100);
        detail.findViewById(R.id.iv_market_detail_back).performClick();
        assertTrue(detail.isFinishing());
        // The starred pair shows on the favourites page only after the home tab comes back.
        home.restart().start().resume();
        favourites = page(home.get(), "Favorites");
        assertEquals(View.GONE, favourites.getView().findViewById(R.id.ll_page_empty).getVisibility());
        assertEquals(asList("ETH"), bases(rows(favourites)));
    }

    @Test
    public void aHiddenHomeTabDropsItsTickersAndTakesThemAgainWhenShown() throws Exception {
        home = openHome();
        RecyclerView rows = rows(page(home.get(), "USDT"));
        String before = cell(rows, "LTC", R.id.tv_item_market_price);
        // The trade tab hides the home tab, so its rows must stop taking tickers.
        home.get().findViewById(R.id.rl_home_tab_trade).performClick();
        AppHost.idle(300);
        trade("ltc_usdt", "buy", "55.08", "1");
        AppHost.idle(1000);
        // A second later, the hidden row still shows the old price.
        assertEquals(before, cell(rows, "LTC", R.id.tv_item_market_price));

        home.get().findViewById(R.id.rl_home_tab_home).performClick();
        // Shown again, the row takes the ticker it missed.
        AppHost.idleUntil(() -> "55.08".equals(cell(rows, "LTC", R.id.tv_item_market_price)), 10000);
    }
}
