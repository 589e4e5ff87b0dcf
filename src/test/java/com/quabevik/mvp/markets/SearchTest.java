package com.quabevik.mvp.markets;

import static com.quabevik.mvp.markets.MarketScreens.openHome;
import static com.quabevik.mvp.markets.MarketScreens.text;
import static com.quabevik.mvp.markets.MarketScreens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.quabevik.AppHost;
import com.quabevik.AppTest;
import com.quabevik.R;
import com.quabevik.db.ExTickerDao;
import com.quabevik.mvp.hometab.view.HomeTabActivity;
import com.quabevik.mvp.marketdetail.view.MarketDetailActivity;
import com.quabevik.mvp.search.view.SearchActivity;
import com.quabevik.stubserver.Account;

import org.junit.After;
import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;

/** The pair search of the home tab, its favourite stars and its rows opening the detail. */
public class SearchTest extends AppTest {
    private ActivityController<HomeTabActivity> home;

    @After
    public void closeHome() {
        if (home != null) {
            home.pause().stop().destroy();
        }
    }

    private SearchActivity openSearch() throws Exception {
        home = openHome();
        home.get().findViewById(R.id.tv_home_tool_bar_search).performClick();
        SearchActivity search = (SearchActivity) AppHost.follow(app);
        AppHost.idle(100);
        return search;
    }

    private static RecyclerView type(SearchActivity search, String text) {
        ((EditText) search.findViewById(R.id.et_search)).setText(text);
        AppHost.idle(100);
        return search.findViewById(R.id.rv_search_list);
    }

    private static void star(RecyclerView list, int row) {
        list.getChildAt(row).findViewById(R.id.tv_item_search_optional).performClick();
    }

    private static String starText(RecyclerView list, int row) {
        return text(list.getChildAt(row), R.id.tv_item_search_optional);
    }

    @Test
    public void signedOutTheStarIsKeptOnTheDevice() throws Exception {
        SearchActivity search = openSearch();
        assertEquals(exchange.markets.pairs().size(), ((RecyclerView) search.findViewById(R.id.rv_search_list)).getChildCount());
        RecyclerView list = type(search, "ltc");
        assertEquals(Arrays.asList("LTC", "/USDT", "+ Favorite", "LTC", "/BTC", "+ Favorite"), texts(list));
        assertEquals(0, type(search, "xrp").getChildCount());

        list = type(search, "ltc_b");
        star(list, 0);
        AppHost.idle(100);
        assertEquals("Favorited", starText(list, 0));
        assertEquals(1, (int) ExTickerDao.getTickerByCode("ltc_btc").getOptional());
        star(list, 0);
        AppHost.idle(100);
        assertEquals("+ Favorite", starText(list, 0));
        assertEquals(0, (int) ExTickerDao.getTickerByCode("ltc_btc").getOptional());
        assertTrue(exchange.accounts.find("demo@quabevik.example").optional.isEmpty());

        AppHost.idle(100);
        search.findViewById(R.id.tv_search_cannel).performClick();
        assertTrue(search.isFinishing());
    }

    @Test
    public void signedInTheStarGoesThroughTheServerAndARefusalChangesNothing() throws Exception {
        Account demo = exchange.accounts.find("demo@quabevik.example");
        signIn("demo@quabevik.example");
        SearchActivity search = openSearch();
        RecyclerView list = type(search, "eos");

        star(list, 0);
        AppHost.idleUntil(() -> "Favorited".equals(starText(list, 0)), 10000);
        assertTrue(demo.optional.contains("eos_usdt"));
        assertEquals(1, (int) ExTickerDao.getTickerByCode("eos_usdt").getOptional());
        AppHost.idle(100);
        star(list, 0);
        AppHost.idleUntil(() -> "+ Favorite".equals(starText(list, 0)), 10000);
        assertFalse(demo.optional.contains("eos_usdt"));

        // The session ends on the server (a login elsewhere): the server refuses, nothing flips.
        synchronized (exchange) {
            exchange.accounts.newToken(demo);
        }
        AppHost.idle(100);
        star(list, 0);
        AppHost.idle(1500);
        assertEquals("+ Favorite", starText(list, 0));
        assertEquals(0, (int) ExTickerDao.getTickerByCode("eos_usdt").getOptional());
        assertFalse(demo.optional.contains("eos_usdt"));
    }

    @Test
    public void aRowOpensTheDetailAndATradeJumpClosesTheSearch() throws Exception {
        SearchActivity search = openSearch();
        RecyclerView list = type(search, "eth_btc");
        list.getChildAt(0).performClick();
        ShadowActivity.IntentForResult opened = shadowOf(search).getNextStartedActivityForResult();
        assertEquals(199, opened.requestCode);
        assertEquals("eth_btc", opened.intent.getStringExtra("coin_code"));

        MarketDetailActivity detail = AppHost.launch(MarketDetailActivity.class, opened.intent);
        AppHost.idle(300);
        detail.findViewById(R.id.tv_market_detail_buy).performClick();
        AppHost.idleUntil(detail::isFinishing, 5000);
        AppHost.returnResult(search, detail, 199);
        assertTrue(search.isFinishing());
    }
}
