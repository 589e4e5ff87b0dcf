package com.quabevik.mvp.trad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;

import com.quabevik.AppHost;
import com.quabevik.AppTest;
import com.quabevik.R;
import com.quabevik.stubserver.OrderBook;
import com.quabevik.stubserver.Trading;
import com.quabevik.stubserver.Wallets;
import com.quabevik.utils.SharedPreferencesUtil;
import com.quabevik.widget.smartrefresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.util.List;

/**
 * The matching rules behind the trade tab's orders, placed through its form against the seed's
 * book (the maker account's orders): price then time priority, fills at the resting price,
 * partial fills, market orders, fees, and what a cancel or a refusal leaves. Each test trades on
 * a pair of its own.
 */
public class MatchingTest extends AppTest {
    private static final int MAKER = 10002;
    private TradTab tab;
    private int uid;

    @After
    public void closeTab() {
        if (tab != null) {
            tab.close();
        }
    }

    private void openOn(String pair) {
        uid = signIn("demo@quabevik.example").getUid();
        SharedPreferencesUtil.putString("trad_ticker", pair);
        tab = TradTab.open(app);
    }

    private Wallets.Balance spot(String coin) {
        return exchange.wallets.spot(uid, exchange.markets.coin(coin).id);
    }

    private static void same(String expected, BigDecimal actual) {
        assertEquals(new BigDecimal(expected).stripTrailingZeros(), actual.stripTrailingZeros());
    }

    /** Another client's order, as the exchange gets it from elsewhere. */
    private void otherClient(int who, String pair, String side, String price, String amount) {
        synchronized (exchange) {
            exchange.trading.place(who, pair, side, 1, price, amount);
        }
    }

    @Test
    public void aBuyTakesTheBestAsksAtTheirOwnPricesAndPaysItsFeeInWhatItGets() {
        openOn("eth_usdt");
        BigDecimal usdt = spot("usdt").available;
        // 2 at 210.32, then 1 of the 3.2 at 210.63; the price's reserve beyond that comes back.
        tab.order("210.70", "3");
        assertEquals("Order placed", ShadowToast.getTextOfLatestToast());
        OrderBook.Order limit = exchange.trading.orders(uid, "eth_usdt", null, null).get(0);
        assertEquals(4, limit.state);
        same("631.27", limit.dealMoney);
        same(usdt.subtract(new BigDecimal("631.27")).toPlainString(), spot("usdt").available);
        same("0", spot("usdt").frozen);
        same("22.994", spot("eth").available);
        List<Trading.Deal> deals = exchange.trading.deals(uid, "eth_usdt", null);
        same("0.002", deals.get(0).fee);
        same("0.004", deals.get(1).fee);
        AppHost.idleUntil(() -> tab.rows(R.id.rv_tard_sell_handicap).contains("210.63 2.2000"), 10000);

        // A market buy spends money: 100 USDT buy 0.4747 at 210.63 (cut to the amount's
        // decimals); what is left of the 100 comes back.
        TradTab.click(tab.view(R.id.rb_trad_market));
        assertEquals("USDT", tab.text(R.id.tv_trad_amount_coin_name));
        usdt = spot("usdt").available;
        tab.order(null, "100");
        OrderBook.Order market = exchange.trading.orders(uid, "eth_usdt", null, null).get(0);
        assertEquals(4, market.state);
        same("0.4747", market.dealStock);
        same(usdt.subtract(new BigDecimal("99.986061")).toPlainString(), spot("usdt").available);
        same("0", spot("usdt").frozen);
        same("23.4677506", spot("eth").available);
    }

    @Test
    public void aSellWaitsBehindOlderOrdersOfItsPriceAndACancelFreesWhatIsLeft() {
        openOn("btc_usdt");
        BigDecimal usdt = spot("usdt").available;
        TradTab.tap(tab.view(R.id.sb_trad_horizontal_switch), 5);
        tab.order("6509.75", "0.1");
        OrderBook.Order order = exchange.trading.orders(uid, "btc_usdt", null, 1).get(0);
        assertEquals(1, order.state);
        same("0.1", spot("btc").frozen);

        // The maker's own 0.15 at 6509.75 came first, so only 0.05 of ours fills; as the maker
        // of that fill we pay 0.1% of the money.
        otherClient(MAKER, "btc_usdt", "buy", "6509.75", "0.2");
        assertEquals(2, order.state);
        same("0.05", order.dealStock);
        same("0.05", spot("btc").frozen);
        same(usdt.add(new BigDecimal("325.1620125")).toPlainString(), spot("usdt").available);

        ((SmartRefreshLayout) tab.view(R.id.refresh_list)).autoRefresh();
        AppHost.idleUntil(() -> tab.rows(R.id.rv_trad_cur_entrust_list).toString().contains("325.4875"), 10000);
        ShadowToast.reset();
        RecyclerView current = tab.view(R.id.rv_trad_cur_entrust_list);
        TradTab.click(current.getChildAt(0).findViewById(R.id.tv_order_manage_cannel));
        AppHost.idleUntil(() -> "Cancelled".equals(ShadowToast.getTextOfLatestToast()), 10000);
        assertEquals(3, order.state);
        same("0", spot("btc").frozen);
        same("1.45", spot("btc").available);

        // Now the best ask: filled meanwhile, it can no longer be cancelled from the stale row.
        tab.order("6509.75", "0.1");
        AppHost.idleUntil(() -> current.getChildCount() == 1, 10000);
        otherClient(MAKER, "btc_usdt", "buy", "6509.75", "0.1");
        ShadowToast.reset();
        TradTab.click(current.getChildAt(0).findViewById(R.id.tv_order_manage_cannel));
        AppHost.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null, 10000);
        assertEquals("The order does not exist", ShadowToast.getTextOfLatestToast());
        assertEquals(4, exchange.trading.orders(uid, "btc_usdt", null, null).get(0).state);
    }

    @Test
    public void refusedOrdersAreToastedAndLeaveTheBalancesAlone() {
        openOn("ltc_btc");
        BigDecimal btc = spot("btc").available;
        tab.order("0.0085", "1000");
        assertEquals("Insufficient balance", ShadowToast.getTextOfLatestToast());
        tab.order("0.0085", "0.001");
        assertEquals("The amount is below the minimum order amount", ShadowToast.getTextOfLatestToast());
        tab.order("", "1");
        assertEquals("The price must not be empty", ShadowToast.getTextOfLatestToast());
        tab.order("0.0085", "0");
        assertEquals("The amount is too small", ShadowToast.getTextOfLatestToast());
        assertTrue(exchange.trading.orders(uid, "ltc_btc", null, null).isEmpty());
        same(btc.toPlainString(), spot("btc").available);
        same("0", spot("btc").frozen);
    }
}
