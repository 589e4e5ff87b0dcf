package com.quabevik.mvp.markets;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quabevik.AppHost;
import com.quabevik.R;
import com.quabevik.mvp.hometab.view.HomeTabActivity;
import com.quabevik.mvp.market.view.MarketFragment;
import com.quabevik.stubserver.Exchange;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** What the markets tests share: the home tab with its market pages, trades, reading screens. */
final class MarketScreens {
    private MarketScreens() {
    }

    /** The tabs as the app shows them after the splash, once the home tab built its market pages. */
    static ActivityController<HomeTabActivity> openHome() throws Exception {
        ActivityController<HomeTabActivity> home = Robolectric.buildActivity(HomeTabActivity.class).setup();
        ViewPager pages = home.get().findViewById(R.id.vp_home_page);
        // Market pages exist only once the pager has an adapter. The extra 300 ms runs further
        // queued work before any page is read.
        AppHost.idleUntil(() -> pages.getAdapter() != null, 10000);
        AppHost.idle(300);
        return home;
    }

    /** Taps the market title and returns its page, once its rows show live tickers. */
    static MarketFragment page(HomeTabActivity home, String title) {
        RecyclerView titles = home.findViewById(R.id.rv_home_market_title);
        // Title and page share an index. This holds only while each title cell has exactly one
        // text view, since texts() lists them all.
        int index = texts(titles).indexOf(title);
        assertTrue(title, index >= 0);
        titles.getChildAt(index).performClick();
        ViewPager pages = home.findViewById(R.id.vp_home_page);
        MarketFragment page = (MarketFragment) ((FragmentPagerAdapter) pages.getAdapter()).getItem(index);
        // "--" fills a row until its ticker arrives; the page is returned once none remains.
        AppHost.idleUntil(() -> pages.getCurrentItem() == index && page.getView() != null
                && !texts(rows(page)).contains("--"), 10000);
        return page;
    }

    static RecyclerView rows(MarketFragment page) {
        return page.getView().findViewById(R.id.rv_market_list);
    }

    /** The row whose base and quote texts are these, e.g. "BTC", "/USDT". */
    static View row(RecyclerView rows, String base, String quote) {
        // Only laid-out children are searched, so a row scrolled out of view is reported missing.
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            if (base.equals(text(row, R.id.tv_item_market_base)) && quote.equals(text(row, R.id.tv_item_market_quote))) {
                return row;
            }
        }
        throw new AssertionError("no row " + base + quote);
    }

    /** The base coins of the rows, in order. */
    static List<String> bases(RecyclerView rows) {
        List<String> bases = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            bases.add(text(rows.getChildAt(i), R.id.tv_item_market_base));
        }
        return bases;
    }

    /** Another user's limit order, placed on the exchange as its own order entry would. */
    static void trade(Exchange exchange, String market, String side, String price, String amount) {
        // Changes to the stub exchange go through its lock. 10001 is the other user whose orders
        // these tests place.
        synchronized (exchange) {
            exchange.trading.place(10001, market, side, 1, price, amount);
        }
    }

    static String text(Activity screen, int id) {
        // Starts from the decor view, so any view of the window is reached.
        return text(screen.getWindow().getDecorView(), id);
    }

    static String text(View root, int id) {
        // Throws if the id is missing or is not a text view.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The texts of every text view under the view, in layout order. */
    static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        for (TextView view : textViews(root, new ArrayList<>())) {
            out.add(view.getText().toString());
        }
        return out;
    }

    /** The first text view under the view that shows exactly this text. */
    static TextView find(View root, String text) {
        for (TextView view : textViews(root, new ArrayList<>())) {
            if (text.equals(view.getText().toString())) {
                return view;
            }
        }
        throw new AssertionError("no " + text);
    }

    /**
     * Depth first, each parent before its children, children in index order; find() returns the
     * first match in this order.
     */
    private static List<TextView> textViews(View view, List<TextView> out) {
        if (view instanceof TextView) {
            out.add((TextView) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                textViews(((ViewGroup) view).getChildAt(i), out);
            }
        }
        return out;
    }

    /** A private field (the chart's bars and chosen lines, the banner's pages). */
    @SuppressWarnings("unchecked")
    static <T> T field(Object owner, String name) {
        try {
            // Only fields declared on the owner's own class are found, not inherited ones. A wrong
            // T fails where the caller uses the value.
            Field field = owner.getClass().getDeclaredField(name);
            field.setAccessible(true);
            return (T) field.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
