package com.quabevik.mvp.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quabevik.AppHost;
import com.quabevik.AppTest;
import com.quabevik.R;
import com.quabevik.mvp.order.view.OrderActivity;
import com.quabevik.mvp.trad.TradTab;
import com.quabevik.stubserver.OrderBook;
import com.quabevik.utils.Utils;
import com.quabevik.widget.smartrefresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Order management (J12): OrderActivity from the trade tab's link, its three pages and the filter. */
public class OrderManageTest extends AppTest {
    private TradTab tab;
    private ActivityController<OrderActivity> orders;
    private int uid;

    @After
    public void close() {
        if (orders != null) {
            orders.pause().stop().destroy();
        }
        if (tab != null) {
            tab.close();
        }
    }

    /**
     * From the trade tab (BTC/USDT): a buy that rests, a buy that fills 0.05 at 6509.75, and a
     * sell of ETH placed on another device; then the tab's link to all orders.
     */
    private OrderActivity openFromTheTradeTab(int moreBuys) {
        uid = signIn("demo@quabevik.example").getUid();
        tab = TradTab.open(app);
        tab.order("6000", "0.1");
        tab.order("6520", "0.05");
        synchronized (exchange) {
            for (int i = 0; i < moreBuys; i++) {
                exchange.trading.place(uid, "ltc_usdt", "buy", 1, "50", "1");
            }
            exchange.trading.place(uid, "eth_usdt", "sell", 1, "250", "1");
        }
        TradTab.click(tab.view(R.id.tv_trad_all_order));
        orders = Robolectric.buildActivity(OrderActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        AppHost.idleUntil(() -> count(0) == Math.min(10, exchange.trading.orders(uid, null, null, 1).size()), 10000);
        return orders.get();
    }

    private Fragment page(int type) {
        for (Fragment f : orders.get().getSupportFragmentManager().getFragments()) {
            if (f.getArguments().getInt("order_type") == type) {
                return f;
            }
        }
        throw new AssertionError("no page " + type);
    }

    private List<String> rows(int type) {
        return TradTab.texts(page(type).getView().findViewById(R.id.rv_order_manage_list));
    }

    private int count(int type) {
        return list(type).getAdapter().getItemCount();
    }

    private RecyclerView list(int type) {
        return page(type).getView().findViewById(R.id.rv_order_manage_list);
    }

    private void tapTitle(String title) {
        View titles = orders.get().findViewById(R.id.mi_order_tab);
        for (View v : views(titles)) {
            if (v instanceof TextView && title.equals(((TextView) v).getText().toString())) {
                TradTab.click(v);
            }
        }
        TradTab.frames(orders.get(), 600);
    }

    private static List<View> views(View view) {
        List<View> all = new ArrayList<>();
        all.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                all.addAll(views(((ViewGroup) view).getChildAt(i)));
            }
        }
        return all;
    }

    private static TextView option(View popup, String text) {
        for (View v : views(popup)) {
            if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
                return (TextView) v;
            }
        }
        throw new AssertionError("no option " + text);
    }

    @Test
    public void openOrdersCancelAndTheHistoryAndMyDealsShowWhatWasDone() {
        OrderActivity activity = openFromTheTradeTab(0);
        assertEquals("Orders", ((TextView) activity.findViewById(R.id.tv_order_title)).getText().toString());
        // Newest first, every pair.
        String open = rows(0).toString();
        assertTrue(open, open.startsWith("[Sell, ETH/USDT") && open.contains("Buy, BTC/USDT") && open.contains("6000.00"));
        int before = count(0);
        BigDecimal frozen = exchange.wallets.spot(uid, exchange.markets.coin("eth").id).frozen;

        ShadowToast.reset();
        TradTab.click(list(0).getChildAt(0).findViewById(R.id.tv_order_manage_cannel));
        AppHost.idleUntil(() -> "Cancelled".equals(ShadowToast.getTextOfLatestToast()), 10000);
        OrderBook.Order eth = exchange.trading.orders(uid, "eth_usdt", null, null).get(0);
        assertEquals(3, eth.state);
        assertEquals(0, frozen.subtract(BigDecimal.ONE).compareTo(exchange.wallets.spot(uid, exchange.markets.coin("eth").id).frozen));
        AppHost.idleUntil(() -> count(0) == before - 1, 5000);
        assertTrue(rows(0).toString(), rows(0).subList(0, 2).equals(Arrays.asList("Buy", "BTC/USDT")));

        tapTitle("Order history");
        assertEquals(1, ((ViewPager) activity.findViewById(R.id.vp_order_page)).getCurrentItem());
        // Loaded when the pages were made; a pull brings the cancel.
        ((SmartRefreshLayout) page(1).getView().findViewById(R.id.refresh_list)).autoRefresh();
        AppHost.idleUntil(() -> count(1) == exchange.trading.orders(uid, null, null, 2).size(), 10000);
        String history = rows(1).toString();
        assertTrue(history, history.startsWith("[Sell, ETH/USDT") && history.contains("Cancelled"));
        assertTrue(history, history.contains("Buy, BTC/USDT") && history.contains("Filled") && history.contains("6509.75"));

        tapTitle("My deals");
        AppHost.idleUntil(() -> count(2) > 0, 10000);
        List<String> deal = rows(2).subList(0, 10);
        assertEquals(Arrays.asList("Buy", "BTC/USDT", Utils.long2String(exchange.trading.deals(uid, null, null).get(0).time, 3),
                "Fee 0.0001BTC", "Price(USDT)", "6509.75", "Amount(BTC)", "0.050000", "Total(USDT)", "325.48"), deal);

        TradTab.click(activity.findViewById(R.id.iv_order_back));
        assertTrue(activity.isFinishing());
        assertEquals(200, shadowOf(activity).getResultCode());
    }

    @Test
    public void theFilterNarrowsThePageToAPairAndTheButtonFollowsThePopup() {
        OrderActivity activity = openFromTheTradeTab(10);
        // Pages of 10: the next one is added below.
        ((SmartRefreshLayout) page(0).getView().findViewById(R.id.refresh_list)).autoLoadMore();
        AppHost.idleUntil(() -> count(0) == Math.min(20, exchange.trading.orders(uid, null, null, 1).size()), 10000);
        TextView filter = activity.findViewById(R.id.tv_order_filter);
        int normal = filter.getCurrentTextColor();
        TradTab.click(filter);
        View popup = TradTab.popup(activity, R.id.ll_coin_selector);
        List<String> options = TradTab.texts(popup);
        assertEquals("All", options.get(0));
        assertTrue(options.toString(), options.containsAll(Arrays.asList("BTC/USDT", "ETH/USDT", "LTC/BTC")));
        assertEquals(Utils.getResourceColor(activity, R.color.f398155), filter.getCurrentTextColor());

        TradTab.click(option(popup, "ETH/USDT"));
        assertNull(TradTab.popup(activity, R.id.ll_coin_selector));
        assertEquals(normal, filter.getCurrentTextColor());
        AppHost.idleUntil(() -> count(0) == exchange.trading.orders(uid, "eth_usdt", null, 1).size(), 10000);
        assertTrue(rows(0).toString(), rows(0).subList(0, 2).equals(Arrays.asList("Sell", "ETH/USDT")));

        // The button closes it too; shown again it marks the pair, and "All" lists every pair.
        TradTab.click(filter);
        TradTab.click(filter);
        assertNull(TradTab.popup(activity, R.id.ll_coin_selector));
        assertEquals(normal, filter.getCurrentTextColor());
        TradTab.click(filter);
        popup = TradTab.popup(activity, R.id.ll_coin_selector);
        assertEquals(Utils.getResourceColor(activity, R.color.f398155), option(popup, "ETH/USDT").getCurrentTextColor());
        TradTab.click(option(popup, "All"));
        AppHost.idleUntil(() -> count(0) == 10, 10000);

        // Another page's title closes the popup of the page it leaves.
        TradTab.click(filter);
        tapTitle("Order history");
        assertNull(TradTab.popup(activity, R.id.ll_coin_selector));
        assertEquals(normal, filter.getCurrentTextColor());
    }
}
