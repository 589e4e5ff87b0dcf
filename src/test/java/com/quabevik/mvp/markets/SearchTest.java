package com.quabevik.mvp.markets;

import static com.quabevik.mvp.markets.MarketScreens.openHome;
import static com.quabevik.mvp.markets.MarketScreens.text;
import static com.quabevik.mvp.markets.MarketScreens.texts;
import static java.util.Arrays.asList;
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

/** The pair search of the home tab, its favourite stars and its rows opening the detail. */
public class SearchTest extends AppTest {
    private ActivityController<HomeTabActivity> home;
    private SearchActivity search;

    @After
    public void closeHome() {
        home.pause().stop().destroy();
    }

    private void openSearch() throws Exception {
        home = openHome();
        home.get().findViewById(R.id.tv_home_tool_bar_search).performClick();
        search = (SearchActivity) AppHost.follow(app);
        AppHost.idle(100);
    }

    private RecyclerView type(String text) {
        ((EditText) search.findViewById(R.id.et_search)).setText(text);
        // Lets the list filter on the new text before it is read.
        AppHost.idle(100);
        return search.findViewById(R.id.rv_search_list);
    }

    private static String star(RecyclerView list) {
        // Only the first row is read, so callers type until their pair comes first.
        return text(list.getChildAt(0), R.id.tv_item_search_optional);
    }

    private static void tapStar(RecyclerView list) {
        list.getChildAt(0).findViewById(R.id.tv_item_search_optional).performClick();
    }

    private static int optional(String code) {
        // The device's flag for the pair: 1 when starred, 0 when not.
        return ExTickerDao.getTickerByCode(code).getOptional();
    }

    @Test
    public void signedOutTheStarIsKeptOnTheDevice() throws Exception {
        openSearch();
        // With nothing typed, every pair of the exchange is listed.
        assertEquals(exchange.markets.pairs().size(), ((RecyclerView) search.findViewById(R.id.rv_search_list)).getChildCount());
        // Each row gives three texts, and "ltc" matches both LTC pairs.
        assertEquals(asList("LTC", "/USDT", "+ Favorite", "LTC", "/BTC", "+ Favorite"), texts(type("ltc")));
        // No pair matches, so there are no rows.
        assertEquals(0, type("xrp").getChildCount());

        // "ltc_b" leaves ltc_btc as the first row.
        RecyclerView list = type("ltc_b");
        tapStar(list);
        AppHost.idle(100);
        assertEquals("Favorited", star(list));
        assertEquals(1, optional("ltc_btc"));
        tapStar(list);
        AppHost.idle(100);
        assertEquals("+ Favorite", star(list));
        assertEquals(0, optional("ltc_btc"));
        // Signed out, the server's favourites stay empty.
        assertTrue(exchange.accounts.find("demo@quabevik.example").optional.isEmpty());

        search.findViewById(R.id.tv_search_cannel).performClick();
        assertTrue(search.isFinishing());
    }

    @Test
    public void signedInTheStarGoesThroughTheServerAndARefusalChangesNothing() throws Exception {
        Account demo = exchange.accounts.find("demo@quabevik.example");
        signIn("demo@quabevik.example");
        openSearch();
        RecyclerView list = type("eos");
        tapStar(list);
        // Signed in, the star flips only once the server answers.
        AppHost.idleUntil(() -> "Favorited".equals(star(list)), 10000);
        assertTrue(demo.optional.contains("eos_usdt"));
        assertEquals(1, optional("eos_usdt"));
        AppHost.idle(100);
        tapStar(list);
        AppHost.idleUntil(() -> "+ Favorite".equals(star(list)), 10000);
        assertFalse(demo.optional.contains("eos_usdt"));

        // The session ended on the server (a login elsewhere): refused, so nothing flips.
        synchronized (exchange) {
            // A new token on the server makes the one the app holds stale.
            exchange.accounts.newToken(demo);
        }
        AppHost.idle(100);
        tapStar(list);
        // A fixed wait, since nothing is expected to change.
        AppHost.idle(1500);
        assertEquals("+ Favorite", star(list));
        assertEquals(0, optional("eos_usdt"));
        assertFalse(demo.optional.contains("eos_usdt"));
    }

    @Test
    public void aRowOpensTheDetailAndATradeJumpClosesTheSearch() throws Exception {
        openSearch();
        type("eth_btc").getChildAt(0).performClick();
        ShadowActivity.IntentForResult opened = shadowOf(search).getNextStartedActivityForResult();
        // Started from the activity itself, the request code is 199 as is.
        assertEquals(199, opened.requestCode);
        assertEquals("eth_btc", opened.intent.getStringExtra("coin_code"));

        MarketDetailActivity detail = AppHost.launch(MarketDetailActivity.class, opened.intent);
        AppHost.idle(300);
        detail.findViewById(R.id.tv_market_detail_buy).performClick();
        AppHost.idleUntil(detail::isFinishing, 5000);
        // The detail's result goes back to the search under 199, and on it the search closes.
        AppHost.returnResult(search, detail, 199);
        assertTrue(search.isFinishing());
    }
}
