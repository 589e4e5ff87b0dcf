package com.quabevik.mvp.markets;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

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

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** What the markets tests share: the home tab with its market pages, and reading screens. */
final class MarketScreens {
    private MarketScreens() {
    }

    /** The tabs as the app shows them after the splash, once the home tab built its market pages. */
    static ActivityController<HomeTabActivity> openHome() {
        ActivityController<HomeTabActivity> home = Robolectric.buildActivity(HomeTabActivity.class).setup();
        ViewPager pages = home.get().findViewById(R.id.vp_home_page);
        AppHost.idleUntil(() -> pages.getAdapter() != null, 10000);
        AppHost.idle(300);
        return home;
    }

    /** Taps the market title and returns its page, once its rows show live tickers. */
    static MarketFragment page(HomeTabActivity home, String title) {
        RecyclerView titles = home.findViewById(R.id.rv_home_market_title);
        int index = texts(titles).indexOf(title);
        assertTrue(title + " in " + texts(titles), index >= 0);
        titles.getChildAt(index).performClick();
        ViewPager pages = home.findViewById(R.id.vp_home_page);
        MarketFragment page = (MarketFragment) ((FragmentPagerAdapter) pages.getAdapter()).getItem(index);
        AppHost.idleUntil(() -> pages.getCurrentItem() == index && page.getView() != null
                && !texts(rows(page)).contains("--"), 10000);
        return page;
    }

    static RecyclerView rows(MarketFragment page) {
        return page.getView().findViewById(R.id.rv_market_list);
    }

    /** The row whose base and quote texts are these, e.g. "BTC", "/USDT". */
    static View row(RecyclerView rows, String base, String quote) {
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            if (base.equals(text(row, R.id.tv_item_market_base)) && quote.equals(text(row, R.id.tv_item_market_quote))) {
                return row;
            }
        }
        throw new AssertionError("no row " + base + quote + " in " + texts(rows));
    }

    static String text(View root, int id) {
        TextView view = root.findViewById(id);
        assertNotNull(view);
        return view.getText().toString();
    }

    /** The texts of every text view under the view, in layout order. */
    static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out, null);
        return out;
    }

    /** The text views under the view that show exactly this text. */
    static List<TextView> find(View root, String text) {
        List<TextView> out = new ArrayList<>();
        collect(root, null, v -> {
            if (text.equals(v.getText().toString())) {
                out.add(v);
            }
        });
        return out;
    }

    private interface Visitor {
        void visit(TextView view);
    }

    private static void collect(View view, List<String> texts, Visitor visitor) {
        if (view instanceof TextView) {
            if (texts != null) {
                texts.add(((TextView) view).getText().toString());
            }
            if (visitor != null) {
                visitor.visit((TextView) view);
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts, visitor);
            }
        }
    }

    /** A private field of a view the app keeps to itself (the chart's bars and chosen lines). */
    @SuppressWarnings("unchecked")
    static <T> T field(Object owner, String name) {
        try {
            Field field = owner.getClass().getDeclaredField(name);
            field.setAccessible(true);
            return (T) field.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
