package com.quabevik.mvp.asset;

import static com.quabevik.mvp.asset.AssetTab.click;
import static com.quabevik.mvp.asset.AssetTab.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.Switch;

import com.quabevik.AppHost;
import com.quabevik.AppTest;
import com.quabevik.R;
import com.quabevik.mvp.block.view.BlockActivity;
import com.quabevik.mvp.mine.view.IdentityAuthenticationSelectActivity;
import com.quabevik.mvp.user.view.LoginActivity;
import com.quabevik.stubserver.Account;
import com.quabevik.stubserver.Markets;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class AssetTabTest extends AppTest {
    private AssetTab tab;

    @After
    public void closeTab() {
        if (tab != null) {
            tab.close();
        }
    }

    @Test
    public void signedOutTheTabOpensTheLoginAndGoesBackWithoutOne() {
        tab = AssetTab.open(app);
        // The tab's sign-in check runs on the looper before the login is asked for.
        AppHost.idle(200);
        ShadowActivity.IntentForResult login = shadowOf(tab.home.get()).getNextStartedActivityForResult();
        assertEquals(LoginActivity.class.getName(), login.intent.getComponent().getClassName());
        // The tab asks for the login with request code 199.
        assertEquals(199, login.requestCode);

        // The login screen closed without a login: the home screen comes back on the tab before.
        tab.home.pause().resume();
        AppHost.idle(200);
        // Item 0 is the first tab, the one shown before the asset tab.
        assertEquals(0, ((ViewPager) tab.home.get().findViewById(R.id.vp_home_tab_page)).getCurrentItem());
    }

    @Test
    public void aLoginFromTheTabValuesEveryRowAtTheLastPrice() {
        tab = AssetTab.open(app);
        AppHost.idle(200);
        ShadowActivity.IntentForResult login = shadowOf(tab.home.get()).getNextStartedActivityForResult();
        // Signed in before the result arrives, so the tab reloads with a session.
        int uid = signIn("demo@quabevik.example").getUid();
        // 200 is the result code the tab takes as a login.
        shadowOf(tab.home.get()).receiveResult(login.intent, 200, null);
        AppHost.idleUntil(() -> tab.list().getExpandableListAdapter() != null
                && tab.list().getExpandableListAdapter().getGroupCount() > 0, 10000);
        AppHost.idle(1600);
        for (String coin : tab.names().split(",")) {
            Markets.Pair pair = exchange.markets.pair(coin + "_usdt");
            // USDT is worth 1; a coin with no USDT pair is valued at 0.
            BigDecimal price = coin.equals("USDT") ? BigDecimal.ONE : pair == null ? BigDecimal.ZERO : exchange.markets.last(pair);
            BigDecimal total = exchange.wallets.spot(uid, exchange.markets.coin(coin.toLowerCase()).id).total();
            // "20\n ≈1234.5USD" splits into "20" and "1234.5".
            String[] shown = text(tab.row(coin), R.id.tv_group_price).split("\n ≈|USD");
            // The coin names the failing row; 1e-4 allows the shown value's rounding.
            assertEquals(coin, total.multiply(price).doubleValue(), Double.parseDouble(shown[1]), 1e-4);
        }
    }

    @Test
    public void signedInTheTabShowsTheBalancesValuedByRatesAndTickers() {
        Account demo = exchange.accounts.find("demo@quabevik.example");
        // Frozen before the tab loads, so the first balances it reads already hold the order.
        synchronized (exchange) {
            // An open order holds 5 of the 20 ETH.
            exchange.wallets.spot(demo.uid, exchange.markets.coin("eth").id).freeze(new BigDecimal("5"));
        }
        signIn("demo@quabevik.example");
        tab = AssetTab.openLoaded(app);

        // The quote coins of the markets first, then the other coins by code.
        assertEquals("USDT,BTC,EOS,ETH,GUSD,LTC", tab.names());
        View eth = tab.row("ETH");
        // ETH is valued through its ETH/USDT ticker: total × last × the USDT rate.
        BigDecimal ethLast = exchange.markets.last(exchange.markets.pair("eth_usdt"));
        // The row shows the total of 20, not the 15 available, and the value with trailing zeros
        // stripped.
        assertEquals("20\n ≈" + ethLast.multiply(new BigDecimal(20)).stripTrailingZeros().toPlainString() + "USD",
                text(eth, R.id.tv_group_price));
        assertEquals("15 Available", text(eth, R.id.tv_group_available));
        assertEquals("5 Frozen", text(eth, R.id.tv_group_frozen));
        // BTC is a quote coin: total × the BTC rate (its USDT price).
        BigDecimal btcLast = exchange.markets.last(exchange.markets.pair("btc_usdt"));
        assertEquals("1.5\n ≈" + btcLast.multiply(new BigDecimal("1.5")).stripTrailingZeros().toPlainString() + "USD",
                text(tab.row("BTC"), R.id.tv_group_price));
        // A zero balance still gets a row valued at 0.
        assertEquals("0\n ≈0USD", text(tab.row("GUSD"), R.id.tv_group_price));

        // The spot card: the BTC value of every balance, and that in USD.
        BigDecimal btc = BigDecimal.ZERO;
        for (Markets.Coin coin : exchange.markets.coins()) {
            btc = btc.add(exchange.wallets.spot(demo.uid, coin.id).total().multiply(exchange.assets.btcPrice(coin)));
        }
        // The sum is cut to 8 places before the BTC price and the USD rounded half up to 4; the
        // BTC shown is cut to 6, e.g. 0.12345678 shows as 0.123456.
        double usd = btc.setScale(8, RoundingMode.DOWN).multiply(btcLast).setScale(4, RoundingMode.HALF_UP).doubleValue();
        btc = btc.setScale(6, RoundingMode.DOWN);
        // The first child fragment is the spot card, the second the C2C card.
        View card = tab.fragment.getChildFragmentManager().getFragments().get(0).getView();
        assertEquals(btc.toPlainString() + " BTC", text(card, R.id.tv_asset_top_price));
        assertEquals("≈" + usd + " USD", text(card, R.id.tv_asset_top_platform_price));
        // The C2C card beside it holds the C2C wallet's total (empty for this account).
        View c2cCard = tab.fragment.getChildFragmentManager().getFragments().get(1).getView();
        assertEquals("0.000000 BTC", text(c2cCard, R.id.tv_asset_top_price));

        // Hiding the totals and showing them again.
        click(tab.view(R.id.iv_asset_hide));
        assertEquals("******", text(card, R.id.tv_asset_top_price));
        assertEquals("******", text(card, R.id.tv_asset_top_platform_price));
        click(tab.view(R.id.iv_asset_hide));
        assertEquals(btc.toPlainString() + " BTC", text(card, R.id.tv_asset_top_price));
    }

    @Test
    public void hideZeroSearchAndTheLetterBarNarrowOrMoveTheList() {
        signIn("demo@quabevik.example");
        tab = AssetTab.openLoaded(app);

        ((Switch) tab.view(R.id.switch_asset)).setChecked(true);
        // GUSD, the only zero balance, is hidden.
        assertEquals("USDT,BTC,EOS,ETH,LTC", tab.names());
        // The search matches the coin's name anywhere, on top of the hidden zero balances.
        ((EditText) tab.view(R.id.et_asset_search)).setText("t");
        // The match ignores case: lower-case "t" keeps USDT, BTC, ETH and LTC.
        assertEquals("USDT,BTC,ETH,LTC", tab.names());
        assertEquals(View.VISIBLE, tab.view(R.id.iv_asset_clear).getVisibility());
        ((Switch) tab.view(R.id.switch_asset)).setChecked(false);
        // GUSD has no "t", so with the search still set the list is unchanged.
        assertEquals("USDT,BTC,ETH,LTC", tab.names());
        click(tab.view(R.id.iv_asset_clear));
        assertEquals("USDT,BTC,EOS,ETH,GUSD,LTC", tab.names());

        // A touch on "L" of the letter bar scrolls the list to LTC, the last row.
        View bar = tab.view(R.id.wsb_asset_bg);
        // The bar is 26 equal letter bands inside its padding.
        float letterHeight = (bar.getHeight() - bar.getPaddingTop() - bar.getPaddingBottom()) / 26f;
        // The middle of the L band: 11.5 bands below the top padding.
        float y = bar.getPaddingTop() + letterHeight * ('L' - 'A' + 0.5f);
        long now = SystemClock.uptimeMillis();
        // Down and up at one point, the touch the bar takes for a letter.
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, bar.getWidth() / 2f, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, bar.getWidth() / 2f, y, 0));
        AppHost.idle(100);
        int last = tab.list().getChildCount() - 1;
        assertTrue(tab.list().getFirstVisiblePosition() > 0);
        // LTC is at the bottom of the scrolled list.
        assertEquals("LTC", text(tab.list().getChildAt(last), R.id.tv_group_name));
    }

    @Test
    public void aCoinThatNeedsAnIdentityAsksForItAndOpensTheVerification() {
        signIn("demo@quabevik.example");
        tab = AssetTab.openLoaded(app);

        // GUSD asks for an identity before a deposit.
        View bar = tab.expand("GUSD");
        bar.findViewById(R.id.bt_asset_deposit).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The dialog's button closes it and opens the verification.
        dialog.findViewById(R.id.tv_btn).performClick();
        assertFalse(dialog.isShowing());
        // No identity yet (the status the tab fetched for a level 1 user): the choice of documents.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(IdentityAuthenticationSelectActivity.class.getName(), next.getComponent().getClassName());

        // A coin without that need opens the withdrawal at once, with the row's balance.
        tab.expand("USDT").findViewById(R.id.bt_asset_withdrawal).performClick();
        next = shadowOf(app).getNextStartedActivity();
        assertEquals(BlockActivity.class.getName(), next.getComponent().getClassName());
        // Type 2 opens the block screen as a withdrawal.
        assertEquals(2, next.getIntExtra("type", 0));
        assertEquals("USDT", next.getStringExtra("coin_code"));
        // The row's available USDT, with 4 places shown.
        assertEquals("10000", next.getStringExtra("available_fund"));
        assertEquals(4, next.getIntExtra("show_scale", 0));
    }
}
