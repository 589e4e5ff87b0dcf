package com.quabevik.mvp.trad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.quabevik.AppHost;
import com.quabevik.AppTest;
import com.quabevik.R;
import com.quabevik.db.ExTickerDao;
import com.quabevik.mvp.asset.AssetTab;
import com.quabevik.mvp.marketdetail.view.MarketDetailActivity;
import com.quabevik.mvp.order.view.OrderActivity;
import com.quabevik.mvp.user.view.LoginActivity;
import com.quabevik.stubserver.Account;
import com.quabevik.stubserver.OrderBook;
import com.quabevik.stubserver.Wallets;
import com.quabevik.utils.SharedPreferencesUtil;
import com.quabevik.widget.bar.BubbleSeekBar;
import com.quabevik.widget.smartrefresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;

/** The trade tab (J10) and the ways into it: a market's buy/sell, an asset row's trade (J11). */
public class TradeTest extends AppTest {
    private TradTab tab;

    @After
    public void closeTab() {
        if (tab != null) {
            tab.close();
        }
    }

    private Wallets.Balance spot(int uid, String coin) {
        return exchange.wallets.spot(uid, exchange.markets.coin(coin).id);
    }

    private static void same(String expected, BigDecimal actual) {
        assertEquals(expected, actual.stripTrailingZeros().toPlainString());
    }

    @Test
    public void aLimitBuyRestsWithItsMoneyFrozenAndItsRowCancelsIt() {
        int uid = signIn("demo@quabevik.example").getUid();
        tab = TradTab.open(app);
        assertEquals("BTC/USDT", tab.text(R.id.tv_trad_coin_name));
        assertEquals("Buy BTC", tab.text(R.id.tv_trad_horizontal_btn));
        assertEquals("Available 10000 USDT", tab.text(R.id.tv_trad_horizontal_available_fund));
        // The empty price takes the last price; "+" steps by the pair's last decimal.
        assertEquals("6500.00", tab.price().getText().toString());
        ((ViewGroup) tab.view(R.id.ss_trad_horizontal_add_sub)).getChildAt(2).performClick();
        assertEquals("6500.01", tab.price().getText().toString());
        tab.price().setText("6400");
        ((EditText) tab.view(R.id.et_trad_amount)).setText("0.5");
        assertEquals("3200.00 USDT", tab.text(R.id.tv_trad_total_price));

        tab.submit();
        assertEquals("Order placed", ShadowToast.getTextOfLatestToast());
        List<OrderBook.Order> open = exchange.trading.orders(uid, "btc_usdt", null, 1);
        assertEquals(1, open.size());
        OrderBook.Order order = open.get(0);
        assertEquals(2, order.side);
        same("6400", order.price);
        same("0.5", order.amount);
        same("3200", spot(uid, "usdt").frozen);
        same("6800", spot(uid, "usdt").available);
        assertEquals("Available 6800 USDT", tab.text(R.id.tv_trad_horizontal_available_fund));
        assertEquals(View.GONE, tab.view(R.id.rl_trad_empty).getVisibility());
        RecyclerView current = tab.view(R.id.rv_trad_cur_entrust_list);
        assertEquals(1, current.getChildCount());
        assertTrue(tab.rows(R.id.rv_trad_cur_entrust_list).get(0).contains("6400.00"));

        ShadowToast.reset();
        current.getChildAt(0).findViewById(R.id.tv_order_manage_cannel).performClick();
        AppHost.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null, 10000);
        AppHost.idle(500);
        assertEquals("Cancelled", ShadowToast.getTextOfLatestToast());
        assertEquals(3, order.state);
        same("0", spot(uid, "usdt").frozen);
        assertEquals("Available 10000 USDT", tab.text(R.id.tv_trad_horizontal_available_fund));
        assertEquals(View.VISIBLE, tab.view(R.id.rl_trad_empty).getVisibility());
    }

    @Test
    public void aSellBySliderOrAMarketSellFillsTheBidsAndTheBookFollows() {
        int uid = signIn("demo@quabevik.example").getUid();
        tab = TradTab.open(app);
        TradTab.tap(tab.view(R.id.sb_trad_horizontal_switch), 5);
        assertEquals("Sell BTC", tab.text(R.id.tv_trad_horizontal_btn));
        assertEquals("Available 1.5 BTC", tab.text(R.id.tv_trad_horizontal_available_fund));
        BubbleSeekBar bar = tab.view(R.id.bsb_trad_progress);
        TradTab.tap(bar, bar.getWidth() / 2f);
        assertEquals("0.750000", ((EditText) tab.view(R.id.et_trad_amount)).getText().toString());
        assertEquals("4875.00 USDT", tab.text(R.id.tv_trad_total_price));
        ((EditText) tab.view(R.id.et_trad_amount)).setText("0.7");
        assertEquals(0, bar.getProgress());

        tab.view(R.id.rb_trad_market).performClick();
        assertEquals(View.GONE, tab.view(R.id.ss_trad_horizontal_add_sub).getVisibility());
        assertEquals(View.GONE, tab.view(R.id.ll_horizontal_total_price_parent).getVisibility());
        assertEquals("BTC", tab.text(R.id.tv_trad_amount_coin_name));
        tab.order(null, "0.2");
        assertEquals("Order placed", ShadowToast.getTextOfLatestToast());
        OrderBook.Order order = exchange.trading.orders(uid, "btc_usdt", null, null).get(0);
        assertEquals(2, order.type);
        assertEquals(4, order.state);
        // 0.12 at 6490.25 and 0.08 at 6480.50; the taker's fee (0.2%) comes off the money.
        same("1297.27", order.dealMoney);
        same("1.3", spot(uid, "btc").available);
        same("11294.67546", spot(uid, "usdt").available);

        AppHost.idleUntil(() -> "6480.50".equals(tab.text(R.id.tv_trad_horizonntal_price)), 10000);
        assertEquals("-0.30%", tab.text(R.id.tv_trad_rate));
        assertEquals("6480.50 0.280000", tab.rows(R.id.rv_tard_buy_handicap).get(0));
        assertEquals("Available 1.3 BTC", tab.text(R.id.tv_trad_horizontal_available_fund));
        tab.view(R.id.rb_trad_deals).performClick();
        assertEquals(View.VISIBLE, tab.view(R.id.ll_trade_vol_parent).getVisibility());
        String deals = tab.rows(R.id.rv_trade_vol_list).toString();
        assertTrue(deals, deals.contains("6490.25 0.120000") && deals.contains("6480.50 0.080000"));
    }

    @Test
    public void theDepthPrecisionTheDrawerAndTheStarChangeWhatIsShown() {
        signIn("demo@quabevik.example");
        Account demo = exchange.accounts.find("demo@quabevik.example");
        tab = TradTab.open(app);
        Activity home = tab.home.get();
        TextView precision = tab.view(R.id.tv_trad_horizonntal_depth_sel);
        assertEquals("0.01", precision.getText().toString());
        precision.performClick();
        RecyclerView merges = TradTab.popup(home, R.id.rv_trad_depth_list).findViewById(R.id.rv_trad_depth_list);
        assertEquals(Arrays.asList("0.01", "0.1", "1"), TradTab.texts(merges));
        merges.getChildAt(2).performClick();
        assertNull(TradTab.popup(home, R.id.rv_trad_depth_list));
        assertEquals("1", precision.getText().toString());
        // Asks are rounded up to the step, bids down; the best ask is shown lowest.
        AppHost.idleUntil(() -> tab.rows(R.id.rv_tard_sell_handicap).contains("6510 0.150000"), 10000);
        assertEquals("6490 0.120000", tab.rows(R.id.rv_tard_buy_handicap).get(0));

        tab.view(R.id.tv_trad_coin_name).performClick();
        TradTab.frames(home, 600);
        DrawerLayout drawer = tab.view(R.id.dl_trad_parent);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        for (String title : TradTab.texts(tab.view(R.id.mi_trad_left_tab))) {
            assertTrue(title, Arrays.asList("FAVORITES", "USDT", "BTC", "SPECIAL").contains(title));
        }
        clickText(tab.view(R.id.mi_trad_left_tab), "USDT");
        TradTab.frames(home, 600);
        clickText(tab.view(R.id.vp_trad_left_page), "ETH/USDT");
        TradTab.frames(home, 600);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertEquals("ETH/USDT", tab.text(R.id.tv_trad_coin_name));
        assertEquals("eth_usdt", SharedPreferencesUtil.getString("trad_ticker", null));
        assertEquals("0.01", precision.getText().toString());
        AppHost.idleUntil(() -> tab.rows(R.id.rv_tard_sell_handicap).contains("210.32 2.0000"), 10000);
        assertEquals("Available 10000 USDT", tab.text(R.id.tv_trad_horizontal_available_fund));

        View star = tab.view(R.id.iv_trad_optional);
        star.performClick();
        AppHost.idleUntil(() -> star.getAlpha() == 1f, 10000);
        assertTrue(demo.optional.contains("eth_usdt"));
        assertEquals(1, ExTickerDao.getTickerByCode("eth_usdt").getOptional());
        star.performClick();
        AppHost.idleUntil(() -> star.getAlpha() < 1f, 10000);
        assertFalse(demo.optional.contains("eth_usdt"));
        assertEquals(0, ExTickerDao.getTickerByCode("eth_usdt").getOptional());
    }

    /** Clicks the view under the parent (on screen or not) that shows the text. */
    private static void clickText(View parent, String text) {
        View view = find(parent, text);
        assertNotNull(text, view);
        view.performClick();
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            // A row's click listener sits on the row, the title's on the title itself.
            View row = view;
            while (!row.hasOnClickListeners() && row.getParent() instanceof View) {
                row = (View) row.getParent();
            }
            return row;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void theLinksOpenTheDetailAndTheOrdersAndAPullShowsNewOrders() throws Exception {
        int uid = signIn("demo@quabevik.example").getUid();
        tab = TradTab.open(app);
        tab.view(R.id.iv_trad_market_detail).performClick();
        Intent detail = shadowOf(app).getNextStartedActivity();
        assertEquals(MarketDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("btc_usdt", detail.getStringExtra("coin_code"));
        tab.view(R.id.tv_trad_all_order).performClick();
        assertEquals(OrderActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // An order placed on another device of the same user shows after a pull.
        synchronized (exchange) {
            exchange.trading.place(uid, "btc_usdt", "buy", 1, "6000", "0.1");
        }
        ((SmartRefreshLayout) tab.view(R.id.refresh_list)).autoRefresh();
        RecyclerView current = tab.view(R.id.rv_trad_cur_entrust_list);
        AppHost.idleUntil(() -> current.getChildCount() == 1, 10000);
        AppHost.idleUntil(() -> "Available 9400 USDT".equals(tab.text(R.id.tv_trad_horizontal_available_fund)), 10000);
    }

    @Test
    public void signedOutTheOrderButtonAndTheOrdersLinkAskForALogin() {
        Account demo = exchange.accounts.find("demo@quabevik.example");
        tab = TradTab.open(app);
        assertEquals("Log in", tab.text(R.id.tv_trad_horizontal_btn));
        assertEquals("Available 0 USDT", tab.text(R.id.tv_trad_horizontal_available_fund));
        ((EditText) tab.view(R.id.et_trad_amount)).setText("0.1");
        tab.view(R.id.tv_trad_horizontal_btn).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        tab.view(R.id.tv_trad_all_order).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // The star is kept on the device only.
        tab.view(R.id.iv_trad_optional).performClick();
        assertEquals(1, ExTickerDao.getTickerByCode("btc_usdt").getOptional());
        assertTrue(demo.optional.isEmpty());
    }

    @Test
    public void aMarketsSellOpensTheTradeTabOnTheSellSideOfThePair() {
        signIn("demo@quabevik.example");
        TradTab.home(app);
        tab = TradTab.of(TradTab.home(app));
        MarketDetailActivity detail = AppHost.launch(MarketDetailActivity.class,
                new Intent(app, MarketDetailActivity.class).putExtra("coin_code", "eth_btc"));
        AppHost.idle(500);
        detail.findViewById(R.id.tv_market_detail_sell).performClick();
        AppHost.idleUntil(detail::isFinishing, 5000);
        assertEquals(1, ((ViewPager) tab.home.get().findViewById(R.id.vp_home_tab_page)).getCurrentItem());
        tab.awaitBook();
        assertEquals("ETH/BTC", tab.text(R.id.tv_trad_coin_name));
        assertEquals("Sell ETH", tab.text(R.id.tv_trad_horizontal_btn));
        assertEquals("Available 20 ETH", tab.text(R.id.tv_trad_horizontal_available_fund));
        assertTrue(tab.rows(R.id.rv_tard_sell_handicap).contains("0.032348 2.0000"));
    }

    @Test
    public void anAssetRowsTradePicksAPairAndOpensTheTradeTabToBuy() {
        signIn("demo@quabevik.example");
        AssetTab assets = AssetTab.openLoaded(app);
        assets.expand("LTC").findViewById(R.id.bt_asset_trad).performClick();
        Activity home = assets.home.get();
        View popup = TradTab.popup(home, R.id.rv_asset_trad_list);
        assertEquals(Arrays.asList("LTC/USDT", "--", "LTC/BTC", "--"), TradTab.texts(popup.findViewById(R.id.rv_asset_trad_list)));
        clickText(popup, "LTC/BTC");
        AppHost.idle(300);
        assertNull(TradTab.popup(home, R.id.rv_asset_trad_list));
        assertEquals(1, ((ViewPager) home.findViewById(R.id.vp_home_tab_page)).getCurrentItem());
        tab = TradTab.of(assets.home);
        tab.awaitBook();
        assertEquals("LTC/BTC", tab.text(R.id.tv_trad_coin_name));
        assertEquals("Buy LTC", tab.text(R.id.tv_trad_horizontal_btn));
        assertEquals("Available 1.5 BTC", tab.text(R.id.tv_trad_horizontal_available_fund));
    }
}
