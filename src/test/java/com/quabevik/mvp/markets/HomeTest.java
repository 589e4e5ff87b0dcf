package com.quabevik.mvp.markets;

import static com.quabevik.mvp.markets.MarketScreens.bases;
import static com.quabevik.mvp.markets.MarketScreens.openHome;
import static com.quabevik.mvp.markets.MarketScreens.page;
import static com.quabevik.mvp.markets.MarketScreens.rows;
import static com.quabevik.mvp.markets.MarketScreens.texts;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.quabevik.AppHost;
import com.quabevik.AppTest;
import com.quabevik.R;
import com.quabevik.db.ExTickerDao;
import com.quabevik.mvp.hometab.view.HomeTabActivity;
import com.quabevik.mvp.mine.view.AcceptanceActivity;
import com.quabevik.mvp.search.view.SearchActivity;
import com.quabevik.mvp.web.WebActivity;
import com.quabevik.widget.smartrefresh.layout.SmartRefreshLayout;
import com.quabevik.widget.viewpager.ADTextView;

import org.junit.After;
import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

/** The home tab: the coin list stored and turned into market pages, banners, notices and entries. */
public class HomeTest extends AppTest {
    private ActivityController<HomeTabActivity> home;

    @After
    public void closeHome() {
        // Every test must assign home, or closing fails.
        home.pause().stop().destroy();
    }

    private int shownPage() {
        return ((ViewPager) home.get().findViewById(R.id.vp_home_page)).getCurrentItem();
    }

    @Test
    public void coinListBecomesMarketPagesWithBannersAndNotices() throws Exception {
        home = openHome();
        HomeTabActivity screen = home.get();
        // One stored row per pair the stub serves.
        assertEquals(exchange.markets.pairs().size(), ExTickerDao.getTickers().size());
        // Favourites first, the special market last; with no favourites the second page shows.
        List<String> titles = texts(screen.findViewById(R.id.rv_home_market_title));
        assertEquals(4, titles.size());
        assertEquals("Favorites", titles.get(0));
        assertTrue(titles.containsAll(asList("BTC", "USDT")));
        assertEquals("Limited", titles.get(3));
        // Page 0 is the favourites tab; without favourites, page 1 is shown.
        assertEquals(1, shownPage());
        // A quote market holds its normal pairs, the special EOS/USDT only its own page.
        assertEquals(asList("BTC", "ETH", "LTC"), bases(rows(page(screen, "USDT"))));
        assertEquals(asList("EOS"), bases(rows(page(screen, "Limited"))));
        assertEquals(asList("ETH", "LTC"), bases(rows(page(screen, "BTC"))));

        // One indicator dot per banner, so there are 3 banners.
        assertEquals(3, ((LinearLayout) screen.findViewById(R.id.ll_home_banner_indicator)).getChildCount());
        ADTextView notices = screen.findViewById(R.id.vv_vertical_banner);
        assertEquals(asList("EOS/USDT is listed as a limited-time market",
                "Trading fees: maker 0.1%, taker 0.2% on every spot market",
                "EOS withdrawals are paused during the network upgrade"), texts(notices));
        assertTrue(notices.isFlipping());

        // A pull-to-refresh must end on its own within 5 seconds.
        SmartRefreshLayout refresh = screen.findViewById(R.id.refresh_list);
        refresh.autoRefresh();
        AppHost.idleUntil(() -> !refresh.isRefreshing(), 5000);
    }

    @Test
    public void favouritesComeFirstForASignedInUser() throws Exception {
        synchronized (exchange) {
            // The favourite is set on the server before signing in, so the first load already has
            // it.
            exchange.accounts.find("demo@quabevik.example").optional.add("eth_btc");
        }
        signIn("demo@quabevik.example");
        home = openHome();
        // With a favourite present, the favourites tab is shown first.
        assertEquals(0, shownPage());
        RecyclerView favourites = rows(page(home.get(), "Favorites"));
        assertEquals(asList("ETH"), bases(favourites));
        assertEquals("/BTC", MarketScreens.text(favourites, R.id.tv_item_market_quote));
    }

    @Test
    public void entriesOpenSearchNoticesBannersAndVerification() throws Exception {
        home = openHome();
        HomeTabActivity screen = home.get();
        screen.findViewById(R.id.iv_home_search).performClick();
        assertEquals(SearchActivity.class.getName(), next().getComponent().getClassName());
        AppHost.idle(100);
        screen.findViewById(R.id.iv_home_notice_list).performClick();
        Intent notices = next();
        assertEquals(WebActivity.class.getName(), notices.getComponent().getClassName());
        // The notice list opens inside the app, in WebActivity.
        assertTrue(notices.getStringExtra("link_url").startsWith("https://www.support.example/hc/"));
        AppHost.idle(100);
        screen.findViewById(R.id.rl_home_advertisement).performClick();
        assertEquals(AcceptanceActivity.class.getName(), next().getComponent().getClassName());

        ((ADTextView) screen.findViewById(R.id.vv_vertical_banner)).getChildAt(1).performClick();
        Intent notice = next();
        assertEquals(Intent.ACTION_VIEW, notice.getAction());
        assertEquals("https://www.support.example/hc/en-us/articles/360012-trading-fees", notice.getDataString());
        // The banner views are read from the widget's "pages" field.
        List<View> banners = MarketScreens.field(screen.findViewById(R.id.b_home_banner), "pages");
        banners.get(0).performClick();
        assertEquals("https://www.support.example/hc/en-us/articles/360001-spot-trading", next().getDataString());
    }

    private Intent next() {
        // Each call takes the next started activity off the queue, so starts are checked in the
        // order they happened.
        return shadowOf(app).getNextStartedActivity();
    }
}
