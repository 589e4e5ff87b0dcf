package com.quabevik.mvp.trad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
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
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.util.ArrayList;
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
        assertEquals(new BigDecimal(expected).stripTrailingZeros(), actual.stripTrailingZeros());
    }

    /** The text the tab shows for the user's available balance of the coin, as the server holds it. */
    private String available(int uid, String coin) {
        return "Available " + spot(uid, coin).available.stripTrailingZeros().toPlainString() + " " + coin.toUpperCase();
    }

    private void awaitText(int id, String text) {
        AppHost.idleUntil(() -> text.equals(tab.text(id)), 10000);
    }

    @Test
    public void aLimitBuyRestsWithItsMoneyFrozenAndItsRowCancelsIt() {
        int uid = signIn("demo@quabevik.example").getUid();
        BigDecimal usdt = spot(uid, "usdt").available;
        tab = TradTab.open(app);
        assertEquals("BTC/USDT", tab.text(R.id.tv_trad_coin_name));
        assertEquals("Buy BTC", tab.text(R.id.tv_trad_horizontal_btn));
        awaitText(R.id.tv_trad_horizontal_available_fund, available(uid, "usdt"));
        // The empty price takes the last price; "+" steps by the pair's last decimal.
        assertEquals("6500.00", tab.price().getText().toString());
        TradTab.click(((ViewGroup) tab.view(R.id.ss_trad_horizontal_add_sub)).getChildAt(2));
        assertEquals("6500.01", tab.price().getText().toString());
        tab.price().setText("6400");
        ((EditText) tab.view(R.id.et_trad_amount)).setText("0.5");
        assertEquals("3200.00 USDT", tab.text(R.id.tv_trad_total_price));

        tab.submit();
        assertEquals("Order placed", ShadowToast.getTextOfLatestToast());
        OrderBook.Order order = exchange.trading.orders(uid, "btc_usdt", null, 1).get(0);
        assertEquals(2, order.side);
        same("6400", order.price);
        same("0.5", order.amount);
        same("3200", order.frozen);
        same(usdt.subtract(new BigDecimal("3200")).toPlainString(), spot(uid, "usdt").available);
        awaitText(R.id.tv_trad_horizontal_available_fund, available(uid, "usdt"));
        int open = exchange.trading.orders(uid, "btc_usdt", null, 1).size();
        AppHost.idleUntil(() -> tab.rows(R.id.rv_trad_cur_entrust_list).size() == open, 10000);
        assertEquals(View.GONE, tab.view(R.id.rl_trad_empty).getVisibility());
        List<String> rows = tab.rows(R.id.rv_trad_cur_entrust_list);
        assertTrue(rows.get(0), rows.get(0).startsWith("Buy BTC/USDT") && rows.get(0).contains("6400.00 Amount(BTC) 0.500000"));

        ShadowToast.reset();
        RecyclerView current = tab.view(R.id.rv_trad_cur_entrust_list);
        TradTab.click(current.getChildAt(0).findViewById(R.id.tv_order_manage_cannel));
        AppHost.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null, 10000);
        AppHost.idle(500);
        assertEquals("Cancelled", ShadowToast.getTextOfLatestToast());
        assertEquals(3, order.state);
        same(usdt.toPlainString(), spot(uid, "usdt").available);
        awaitText(R.id.tv_trad_horizontal_available_fund, available(uid, "usdt"));
        AppHost.idleUntil(() -> tab.rows(R.id.rv_trad_cur_entrust_list).size() == open - 1, 10000);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theBuySellSwitchRestoresOnlyTheCanvasStateItSaved() {
        tab = TradTab.open(app);
        View buySell = tab.view(R.id.sb_trad_horizontal_switch);
        Canvas canvas = new Canvas(Bitmap.createBitmap(buySell.getWidth(), buySell.getHeight(), Bitmap.Config.ARGB_8888));
        buySell.draw(canvas);
        assertEquals(1, canvas.getSaveCount());
    }

    @Test
    public void theSavedPairOpensAndASellBySliderOrAtTheMarketFillsTheBids() {
        int uid = signIn("demo@quabevik.example").getUid();
        BigDecimal usdt = spot(uid, "usdt").available;
        SharedPreferencesUtil.putString("trad_ticker", "ltc_usdt");
        tab = TradTab.open(app);
        assertEquals("LTC/USDT", tab.text(R.id.tv_trad_coin_name));
        TradTab.tap(tab.view(R.id.sb_trad_horizontal_switch), 5);
        assertEquals("Sell LTC", tab.text(R.id.tv_trad_horizontal_btn));
        awaitText(R.id.tv_trad_horizontal_available_fund, "Available 100 LTC");
        BubbleSeekBar bar = tab.view(R.id.bsb_trad_progress);
        TradTab.tap(bar, bar.getWidth() / 2f);
        assertEquals("50.0000", ((EditText) tab.view(R.id.et_trad_amount)).getText().toString());
        assertEquals("2750.00 USDT", tab.text(R.id.tv_trad_total_price));
        ((EditText) tab.view(R.id.et_trad_amount)).setText("7");
        assertEquals(0, bar.getProgress());

        TradTab.click(tab.view(R.id.rb_trad_market));
        assertEquals(View.GONE, tab.view(R.id.ss_trad_horizontal_add_sub).getVisibility());
        assertEquals(View.GONE, tab.view(R.id.ll_horizontal_total_price_parent).getVisibility());
        assertEquals("LTC", tab.text(R.id.tv_trad_amount_coin_name));
        tab.order(null, "10");
        assertEquals("Order placed", ShadowToast.getTextOfLatestToast());
        OrderBook.Order order = exchange.trading.orders(uid, "ltc_usdt", null, null).get(0);
        assertEquals(2, order.type);
        assertEquals(4, order.state);
        // 4.8 at 54.92 and 5.2 at 54.84; the taker's fee (0.2%) comes off the money received.
        same("548.784", order.dealMoney);
        same("90", spot(uid, "ltc").available);
        same(usdt.add(new BigDecimal("547.686432")).toPlainString(), spot(uid, "usdt").available);

        AppHost.idleUntil(() -> "54.84".equals(tab.text(R.id.tv_trad_horizonntal_price)), 10000);
        assertEquals("-0.29%", tab.text(R.id.tv_trad_rate));
        assertEquals("54.84 9.2000", tab.rows(R.id.rv_tard_buy_handicap).get(0));
        awaitText(R.id.tv_trad_horizontal_available_fund, "Available 90 LTC");
        TradTab.click(tab.view(R.id.rb_trad_deals));
        assertEquals(View.VISIBLE, tab.view(R.id.ll_trade_vol_parent).getVisibility());
        String deals = tab.rows(R.id.rv_trade_vol_list).toString();
        assertTrue(deals, deals.contains("54.92 4.8000") && deals.contains("54.84 5.2000"));
    }

    @Test
    public void refusedOrdersAreToastedAndLeaveTheBalanceAlone() {
        int uid = signIn("demo@quabevik.example").getUid();
        BigDecimal btc = spot(uid, "btc").available;
        SharedPreferencesUtil.putString("trad_ticker", "ltc_btc");
        tab = TradTab.open(app);
        tab.order("0.0085", "1000");
        assertEquals("Insufficient balance", ShadowToast.getTextOfLatestToast());
        tab.order("0.0085", "0.001");
        assertEquals("The amount is below the minimum order amount", ShadowToast.getTextOfLatestToast());
        tab.order("", "1");
        assertEquals("The price must not be empty", ShadowToast.getTextOfLatestToast());
        tab.order("0.0085", "0");
        assertEquals("The amount is too small", ShadowToast.getTextOfLatestToast());
        assertTrue(exchange.trading.orders(uid, "ltc_btc", null, null).isEmpty());
        same(btc.toPlainString(), spot(uid, "btc").available);

        // A market buy is sized in the money it spends.
        TradTab.click(tab.view(R.id.rb_trad_market));
        assertEquals("BTC", tab.text(R.id.tv_trad_amount_coin_name));
    }

    @Test
    public void theDepthPrecisionTheDrawerAndTheStarChangeWhatIsShown() {
        signIn("demo@quabevik.example");
        Account demo = exchange.accounts.find("demo@quabevik.example");
        tab = TradTab.open(app);
        Activity home = tab.home.get();
        TextView precision = tab.view(R.id.tv_trad_horizonntal_depth_sel);
        assertEquals("0.01", precision.getText().toString());
        TradTab.click(precision);
        RecyclerView merges = TradTab.popup(home, R.id.rv_trad_depth_list).findViewById(R.id.rv_trad_depth_list);
        assertEquals(Arrays.asList("0.01", "0.1", "1"), TradTab.texts(merges));
        TradTab.click(merges.getChildAt(2));
        assertNull(TradTab.popup(home, R.id.rv_trad_depth_list));
        assertEquals("1", precision.getText().toString());
        // Asks are rounded up to the step, bids down; the best ask is shown lowest.
        AppHost.idleUntil(() -> tab.rows(R.id.rv_tard_sell_handicap).contains("6510 0.150000"), 10000);
        assertEquals("6490 0.120000", tab.rows(R.id.rv_tard_buy_handicap).get(0));

        TradTab.click(tab.view(R.id.tv_trad_coin_name));
        TradTab.frames(home, 600);
        DrawerLayout drawer = tab.view(R.id.dl_trad_parent);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        List<String> titles = new ArrayList<>();
        for (String market : ExTickerDao.getMarket(true)) {
            titles.add(market.toUpperCase());
        }
        assertEquals(titles, TradTab.texts(tab.view(R.id.mi_trad_left_tab)));
        clickText(tab.view(R.id.mi_trad_left_tab), "USDT");
        TradTab.frames(home, 600);
        clickText(tab.view(R.id.vp_trad_left_page), "ETH/USDT");
        TradTab.frames(home, 600);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertEquals("ETH/USDT", tab.text(R.id.tv_trad_coin_name));
        assertEquals("eth_usdt", SharedPreferencesUtil.getString("trad_ticker", null));
        assertEquals("0.01", precision.getText().toString());
        AppHost.idleUntil(() -> tab.rows(R.id.rv_tard_sell_handicap).contains("210.32 2.0000"), 10000);
        awaitText(R.id.tv_trad_horizontal_available_fund, available(demo.uid, "usdt"));

        View star = tab.view(R.id.iv_trad_optional);
        TradTab.click(star);
        AppHost.idleUntil(() -> star.getAlpha() == 1f, 10000);
        assertTrue(demo.optional.contains("eth_usdt"));
        assertEquals(1, ExTickerDao.getTickerByCode("eth_usdt").getOptional());
        TradTab.click(star);
        AppHost.idleUntil(() -> star.getAlpha() < 1f, 10000);
        assertFalse(demo.optional.contains("eth_usdt"));
        assertEquals(0, ExTickerDao.getTickerByCode("eth_usdt").getOptional());
    }

    /** Clicks the view under the parent (on screen or not) that shows the text. */
    private static void clickText(View parent, String text) {
        View view = find(parent, text);
        assertNotNull(text, view);
        TradTab.click(view);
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
    public void theLinksOpenTheDetailAndTheOrdersAndAPullShowsNewOrders() {
        int uid = signIn("demo@quabevik.example").getUid();
        tab = TradTab.open(app);
        TradTab.click(tab.view(R.id.iv_trad_market_detail));
        Intent detail = shadowOf(app).getNextStartedActivity();
        assertEquals(MarketDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("btc_usdt", detail.getStringExtra("coin_code"));
        TradTab.click(tab.view(R.id.tv_trad_all_order));
        assertEquals(OrderActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // An order placed on another device of the same user shows after a pull.
        synchronized (exchange) {
            exchange.trading.place(uid, "btc_usdt", "buy", 1, "6000", "0.1");
        }
        ((SmartRefreshLayout) tab.view(R.id.refresh_list)).autoRefresh();
        RecyclerView current = tab.view(R.id.rv_trad_cur_entrust_list);
        AppHost.idleUntil(() -> current.getChildCount() == exchange.trading.orders(uid, "btc_usdt", null, 1).size(), 10000);
        awaitText(R.id.tv_trad_horizontal_available_fund, available(uid, "usdt"));
    }

    @Test
    public void signedOutTheButtonAsksForALoginAfterWhichTheTabShowsTheUsersFunds() {
        Account demo = exchange.accounts.find("demo@quabevik.example");
        tab = TradTab.open(app);
        assertEquals("Log in", tab.text(R.id.tv_trad_horizontal_btn));
        awaitText(R.id.tv_trad_horizontal_available_fund, "Available 0 USDT");
        TradTab.click(tab.view(R.id.tv_trad_all_order));
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // The star is kept on the device only.
        TradTab.click(tab.view(R.id.iv_trad_optional));
        assertEquals(1, ExTickerDao.getTickerByCode("btc_usdt").getOptional());
        assertTrue(demo.optional.isEmpty());

        ((EditText) tab.view(R.id.et_trad_amount)).setText("0.1");
        TradTab.click(tab.view(R.id.tv_trad_horizontal_btn));
        tab.home.pause();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), opened.getComponent().getClassName());
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class, opened).setup();
        ((EditText) login.get().findViewById(R.id.et_login_account)).setText("demo@quabevik.example");
        ((EditText) login.get().findViewById(R.id.et_login_pwd)).setText("Demo1234");
        TradTab.click(login.get().findViewById(R.id.tv_login));
        AppHost.idleUntil(login.get()::isFinishing, 10000);
        login.pause().stop().destroy();
        tab.home.resume();
        awaitText(R.id.tv_trad_horizontal_available_fund, available(demo.uid, "usdt"));
        assertEquals("Buy BTC", tab.text(R.id.tv_trad_horizontal_btn));
    }

    @Test
    public void aMarketsSellOpensTheTradeTabOnTheSellSideOfThePair() {
        signIn("demo@quabevik.example");
        tab = TradTab.of(TradTab.home(app));
        ActivityController<MarketDetailActivity> opened = Robolectric.buildActivity(MarketDetailActivity.class,
                new Intent(app, MarketDetailActivity.class).putExtra("coin_code", "eth_btc")).setup();
        MarketDetailActivity detail = opened.get();
        AppHost.idle(500);
        TradTab.click(detail.findViewById(R.id.tv_market_detail_sell));
        AppHost.idleUntil(detail::isFinishing, 5000);
        opened.pause().stop().destroy();
        assertEquals(1, ((ViewPager) tab.home.get().findViewById(R.id.vp_home_tab_page)).getCurrentItem());
        tab.awaitBook();
        assertEquals("ETH/BTC", tab.text(R.id.tv_trad_coin_name));
        assertEquals("Sell ETH", tab.text(R.id.tv_trad_horizontal_btn));
        awaitText(R.id.tv_trad_horizontal_available_fund, "Available 20 ETH");
        assertTrue(tab.rows(R.id.rv_tard_sell_handicap).contains("0.032348 2.0000"));
    }

    @Test
    public void anAssetRowsTradePicksAPairAndOpensTheTradeTabToBuy() {
        signIn("demo@quabevik.example");
        AssetTab assets = AssetTab.openLoaded(app);
        TradTab.click(assets.expand("LTC").findViewById(R.id.bt_asset_trad));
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
        awaitText(R.id.tv_trad_horizontal_available_fund, "Available 1.5 BTC");
    }
}
