package com.quabevik.mvp.markets;

import static com.quabevik.mvp.markets.MarketScreens.openHome;
import static com.quabevik.mvp.markets.MarketScreens.page;
import static com.quabevik.mvp.markets.MarketScreens.rows;
import static com.quabevik.mvp.markets.MarketScreens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
import com.quabevik.bean.TickerDo;
import com.quabevik.db.ExTickerDao;
import com.quabevik.mvp.hometab.view.HomeTabActivity;
import com.quabevik.mvp.market.view.MarketFragment;
import com.quabevik.mvp.mine.view.AcceptanceActivity;
import com.quabevik.mvp.search.view.SearchActivity;
import com.quabevik.mvp.web.WebActivity;
import com.quabevik.stubserver.Account;
import com.quabevik.widget.smartrefresh.layout.SmartRefreshLayout;
import com.quabevik.widget.viewpager.ADTextView;
import com.youth.banner.Banner;

import org.junit.After;
import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;

/** The home tab: the coin list stored and turned into market pages, banners, notices and entries. */
public class HomeTest extends AppTest {
    private ActivityController<HomeTabActivity> home;

    @After
    public void closeHome() {
        if (home != null) {
            home.pause().stop().destroy();
        }
    }

    @Test
    public void coinListBecomesMarketPagesWithBannersAndNotices() {
        home = openHome();
        HomeTabActivity screen = home.get();

        // J1: every pair of the server stored, the titles favourites first and the special market last.
        assertEquals(exchange.markets.pairs().size(), ExTickerDao.getTickers().size());
        RecyclerView titles = screen.findViewById(R.id.rv_home_market_title);
        assertEquals(4, titles.getChildCount());
        assertEquals("Favorites", texts(titles).get(0));
        assertTrue(texts(titles).containsAll(Arrays.asList("BTC", "USDT")));
        assertEquals("Limited", texts(titles).get(3));
        // No favourites: the second page is shown.
        AppHost.idle(300);
        assertEquals(1, ((ViewPager) screen.findViewById(R.id.vp_home_page)).getCurrentItem());

        // The quote markets hold the normal pairs, the special EOS/USDT only its own page.
        assertEquals(Arrays.asList("BTC", "/USDT", "ETH", "/USDT", "LTC", "/USDT"),
                bases(rows(page(screen, "USDT"))));
        assertEquals(Arrays.asList("EOS", "/USDT"), bases(rows(page(screen, "Limited"))));
        assertEquals(Arrays.asList("ETH", "/BTC", "LTC", "/BTC"), bases(rows(page(screen, "BTC"))));

        // Banners and their dots, the notice line rolling over the notices' titles.
        assertEquals(3, ((LinearLayout) screen.findViewById(R.id.ll_home_banner_indicator)).getChildCount());
        ADTextView notices = screen.findViewById(R.id.vv_vertical_banner);
        assertEquals(Arrays.asList("EOS/USDT is listed as a limited-time market",
                "Trading fees: maker 0.1%, taker 0.2% on every spot market",
                "EOS withdrawals are paused during the network upgrade"), texts(notices));
        assertTrue(notices.isFlipping());

        // Pull to refresh ends its refreshing and keeps the pages.
        SmartRefreshLayout refresh = screen.findViewById(R.id.refresh_list);
        refresh.autoRefresh();
        AppHost.idleUntil(() -> !refresh.isRefreshing(), 5000);
        assertEquals(4, titles.getChildCount());
    }

    @Test
    public void favouritesComeFirstForASignedInUser() {
        Account demo = exchange.accounts.find("demo@quabevik.example");
        synchronized (exchange) {
            demo.optional.add("eth_btc");
        }
        signIn("demo@quabevik.example");
        home = openHome();
        AppHost.idle(300);

        assertEquals(0, ((ViewPager) home.get().findViewById(R.id.vp_home_page)).getCurrentItem());
        MarketFragment favourites = page(home.get(), "Favorites");
        assertEquals(Arrays.asList("ETH", "/BTC"), bases(rows(favourites)));
        assertEquals(1, (int) ExTickerDao.getTickerByCode("eth_btc").getOptional());
    }

    @Test
    public void entriesOpenSearchNoticesBannersAndVerification() {
        home = openHome();
        HomeTabActivity screen = home.get();

        screen.findViewById(R.id.iv_home_search).performClick();
        assertEquals(SearchActivity.class.getName(), next().getComponent().getClassName());
        AppHost.idle(100);

        screen.findViewById(R.id.iv_home_notice_list).performClick();
        Intent notices = next();
        assertEquals(WebActivity.class.getName(), notices.getComponent().getClassName());
        assertTrue(notices.getStringExtra("link_url").startsWith("https://www.support.example/hc/"));
        AppHost.idle(100);

        screen.findViewById(R.id.rl_home_advertisement).performClick();
        assertEquals(AcceptanceActivity.class.getName(), next().getComponent().getClassName());

        ADTextView line = screen.findViewById(R.id.vv_vertical_banner);
        line.getChildAt(1).performClick();
        Intent notice = next();
        assertEquals(Intent.ACTION_VIEW, notice.getAction());
        assertEquals("https://www.support.example/hc/en-us/articles/360012-trading-fees", notice.getDataString());

        Banner banner = screen.findViewById(R.id.b_home_banner);
        View firstBanner = MarketScreens.<java.util.List<View>>field(banner, "pages").get(0);
        firstBanner.performClick();
        assertEquals("https://www.support.example/hc/en-us/articles/360001-spot-trading", next().getDataString());
    }

    /** The base and quote texts of the rows, in order. */
    private static java.util.List<String> bases(RecyclerView rows) {
        java.util.List<String> list = new java.util.ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            list.add(MarketScreens.text(rows.getChildAt(i), R.id.tv_item_market_base));
            list.add(MarketScreens.text(rows.getChildAt(i), R.id.tv_item_market_quote));
        }
        return list;
    }

    private Intent next() {
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertFalse(intent == null);
        return intent;
    }
}
