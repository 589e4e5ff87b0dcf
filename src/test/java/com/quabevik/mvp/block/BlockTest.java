package com.quabevik.mvp.block;

import static com.quabevik.mvp.asset.AssetTab.click;
import static com.quabevik.mvp.asset.AssetTab.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.WindowManagerGlobal;
import android.widget.EditText;

import com.quabevik.AppHost;
import com.quabevik.AppTest;
import com.quabevik.R;
import com.quabevik.mvp.asset.AssetTab;
import com.quabevik.mvp.block.view.BlockActivity;
import com.quabevik.stubserver.Account;
import com.quabevik.stubserver.Assets;
import com.quabevik.stubserver.Markets;
import com.quabevik.stubserver.Wallets;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;

/**
 * The deposit and withdrawal screen (BlockActivity) opened from the asset tab's buttons.
 */
public class BlockTest extends AppTest {
    private static final String ADDRESS = "0x52908400098527886E0F7030069857D2E4169EE7";

    private AssetTab tab;
    private ActivityController<BlockActivity> block;

    @After
    public void closeScreens() {
        if (block != null) {
            block.pause().stop().destroy();
        }
        if (tab != null) {
            tab.close();
        }
    }

    /** The deposit or withdrawal screen that the coin's button on the asset tab opens. */
    private BlockActivity openFromTab(String coin, int button) {
        tab = AssetTab.openLoaded(app);
        return open(tab.expand(coin), button);
    }

    private BlockActivity open(View bar, int button) {
        bar.findViewById(button).performClick();
        // The tap only records the start; the screen is built here so the test holds its
        // controller.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(BlockActivity.class.getName(), intent.getComponent().getClassName());
        block = Robolectric.buildActivity(BlockActivity.class, intent).setup();
        return block.get();
    }

    /** The view of the popup window (shown over the activity) that holds the id. */
    private static View popupView(int id) {
        // Popups are windows of their own, outside the activity's view tree, so every window root
        // is searched.
        WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
        for (String name : windows.getViewRootNames()) {
            View found = windows.getRootView(name).findViewById(id);
            // isShown skips a dismissed popup whose view is still found; null when no window shows
            // the id.
            if (found != null && found.isShown()) {
                return found;
            }
        }
        return null;
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private Wallets.Balance spot(Account account, String coin) {
        return exchange.wallets.spot(account.uid, exchange.markets.coin(coin).id);
    }

    @Test
    public void depositShowsTheAccountsOwnAddressAndCopiesIt() {
        Account demo = exchange.accounts.find("demo@quabevik.example");
        signIn(demo.username);
        BlockActivity deposit = openFromTab("BTC", R.id.bt_asset_deposit);
        // The address arrives from the exchange after the screen opens.
        AppHost.idleUntil(() -> text(deposit.getWindow().getDecorView(), R.id.tv_block_deposit_address).length() > 0, 10000);

        String address = text(deposit.getWindow().getDecorView(), R.id.tv_block_deposit_address);
        Assets.Address kept;
        synchronized (exchange) {
            // The shown address must be the one the exchange holds for this account and coin.
            kept = exchange.assets.depositAddress(demo, exchange.markets.coin("btc"));
        }
        assertEquals(kept.address, address);
        // BTC has no tag, so its tag row is hidden.
        assertEquals(View.GONE, deposit.findViewById(R.id.ll_block_deposit_tag).getVisibility());
        deposit.findViewById(R.id.tv_block_deposit_address_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(address, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Copied", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aTagCoinShowsItsTagAndAClosedWithdrawalIsNotOffered() {
        signIn("demo@quabevik.example");
        tab = AssetTab.openLoaded(app);
        View bar = tab.expand("EOS");
        // EOS withdrawals are closed (open_type 2): its withdraw button takes no tap.
        assertFalse(bar.findViewById(R.id.bt_asset_withdrawal).isClickable());
        BlockActivity deposit = open(bar, R.id.bt_asset_deposit);
        AppHost.idleUntil(() -> text(deposit.getWindow().getDecorView(), R.id.tv_block_deposit_tag).length() > 0, 10000);
        assertEquals(View.VISIBLE, deposit.findViewById(R.id.ll_block_deposit_tag).getVisibility());
        // The tag is nine digits.
        assertTrue(text(deposit.getWindow().getDecorView(), R.id.tv_block_deposit_tag).matches("\\d{9}"));
    }

    @Test
    public void withdrawalAsksTheEmailCodeFreezesAmountAndFeeAndCloses() {
        Account demo = exchange.accounts.find("demo@quabevik.example");
        signIn(demo.username);
        BlockActivity withdraw = openFromTab("USDT", R.id.bt_asset_withdrawal);
        // The fee text fills once the coin's withdrawal terms are loaded.
        AppHost.idleUntil(() -> text(withdraw.getWindow().getDecorView(), R.id.tv_block_withdrawal_fee).length() > 0, 10000);
        View screen = withdraw.getWindow().getDecorView();
        assertEquals("Available 10000 USDT", text(screen, R.id.tv_block_withdrawal_available));
        assertEquals("Fee 1 USDT", text(screen, R.id.tv_block_withdrawal_fee));
        assertEquals("Minimum 10 USDT", text(screen, R.id.tv_block_withdrawal_min));
        // "All" is the balance less the fee.
        withdraw.findViewById(R.id.tv_block_withdrawal_all).performClick();
        // 10000 available less the fee of 1 gives 9999; 9999 + 1 deducted is 10000.
        assertEquals("9999", text(screen, R.id.et_block_withdrawal_amount));
        assertEquals("Total deducted 10000 USDT", text(screen, R.id.tv_block_withdrawal_deduct));

        // A tap on the empty address offers the copied address.
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        // Something must be on the clipboard before the empty address is tapped, or no paste is
        // offered.
        clipboard.setPrimaryClip(ClipData.newPlainText("address", ADDRESS));
        withdraw.findViewById(R.id.et_block_withdrawal_address).performClick();
        AppHost.idle(100);
        popupView(R.id.rl_paste).performClick();
        assertEquals(ADDRESS, text(screen, R.id.et_block_withdrawal_address));
        // The paste popup closes once used.
        assertNull(popupView(R.id.rl_paste));
        type(withdraw, R.id.et_block_withdrawal_amount, "100");
        withdraw.findViewById(R.id.tv_block_withdrawal_submit).performClick();
        AppHost.idle(100);
        // No second verification switched on: the e-mail code of the account's address.
        assertTrue(text(popupView(R.id.tv_withdrawal_complete).getRootView(), R.id.tv_withdrawal_email_verification_account)
                .contains(demo.email));
        assertNull(popupView(R.id.et_withdrawal_sms_verification_code));
        assertNull(popupView(R.id.et_withdrawal_google_verification_code));
        // The send button starts a countdown ending in " s" once the code is asked for.
        popupView(R.id.tv_withdrawal_verification_second).performClick();
        AppHost.idleUntil(() -> text(popupView(R.id.tv_withdrawal_complete).getRootView(), R.id.tv_withdrawal_verification_second)
                .endsWith(" s"), 10000);
        // The code is read from the exchange by address and purpose.
        String code = exchange.accounts.lastCode(demo.email, "WITHDRAWAL_EMAIL");
        assertNotNull(code);
        ((EditText) popupView(R.id.et_withdrawal_email_verification_code)).setText(code);
        popupView(R.id.tv_withdrawal_complete).performClick();
        AppHost.idleUntil(withdraw::isFinishing, 10000);

        // 200 is the screen's result for a submitted withdrawal.
        assertEquals(200, shadowOf(withdraw).getResultCode());
        assertEquals("The withdrawal is submitted", ShadowToast.getTextOfLatestToast());
        synchronized (exchange) {
            Assets.Withdrawal w = exchange.assets.withdrawals(demo.uid, null, null).get(0);
            assertEquals(1, w.status);
            assertEquals(ADDRESS, w.address);
            // Frozen 101 is the amount plus the fee of 1; available 9899 is 10000 less 101.
            assertEquals(0, new BigDecimal("100").compareTo(w.amount));
            assertEquals(0, new BigDecimal("101").compareTo(spot(demo, "usdt").frozen));
            assertEquals(0, new BigDecimal("9899").compareTo(spot(demo, "usdt").available));
        }
    }

    @Test
    public void withdrawalRefusalsAreToastedAndFreezeNothing() {
        Account demo = exchange.accounts.find("demo@quabevik.example");
        signIn(demo.username);
        BlockActivity withdraw = openFromTab("USDT", R.id.bt_asset_withdrawal);
        AppHost.idleUntil(() -> text(withdraw.getWindow().getDecorView(), R.id.tv_block_withdrawal_fee).length() > 0, 10000);
        View submit = withdraw.findViewById(R.id.tv_block_withdrawal_submit);
        // Kept, so the end can show nothing more was frozen.
        BigDecimal frozen = spot(demo, "usdt").frozen;

        // Checked on the phone: no address, below the minimum, amount and fee above the balance.
        type(withdraw, R.id.et_block_withdrawal_amount, "100");
        // Amount given, address empty: refused for the address first.
        submit.performClick();
        assertEquals("Please enter the withdrawal address", ShadowToast.getTextOfLatestToast());
        type(withdraw, R.id.et_block_withdrawal_address, ADDRESS);
        // 9.5 is below the minimum of 10.
        type(withdraw, R.id.et_block_withdrawal_amount, "9.5");
        submit.performClick();
        assertEquals(app.getString(R.string.ti_xian_shu_liang_bu_neng_xiao_yu_zui_xiao_ti_xian_e_du), ShadowToast.getTextOfLatestToast());
        // 9999.5 plus the fee of 1 is 10000.5, above the 10000 balance.
        type(withdraw, R.id.et_block_withdrawal_amount, "9999.5");
        submit.performClick();
        assertEquals(app.getString(R.string.zi_chan_yu_e_bu_zu), ShadowToast.getTextOfLatestToast());
        // None of these refusals opens the code popup.
        assertNull(popupView(R.id.tv_withdrawal_complete));

        // Checked by the exchange: a wrong code keeps the popup open; an address not of the coin.
        type(withdraw, R.id.et_block_withdrawal_amount, "100");
        submit.performClick();
        AppHost.idle(100);
        popupView(R.id.tv_withdrawal_complete).performClick();
        // An empty code is refused on the phone, before any request.
        assertEquals(app.getString(R.string.yan_zheng_ma_bu_de_wei_kong), ShadowToast.getTextOfLatestToast());
        ((EditText) popupView(R.id.et_withdrawal_email_verification_code)).setText("000000");
        popupView(R.id.tv_withdrawal_complete).performClick();
        AppHost.idleUntil(() -> app.getString(R.string.yan_zheng_ma_cuo_wu).equals(ShadowToast.getTextOfLatestToast()), 10000);
        // A wrong code leaves the popup open for another try.
        assertNotNull(popupView(R.id.tv_withdrawal_complete));
        popupView(R.id.tv_withdrawal_cannel).performClick();
        AppHost.idle(100);
        // An address the exchange refuses for USDT; the code is never checked by the phone here.
        type(withdraw, R.id.et_block_withdrawal_address, "1BoatSLRHtKNngkdXEeobR76b53LETtpyT");
        submit.performClick();
        AppHost.idle(100);
        ((EditText) popupView(R.id.et_withdrawal_email_verification_code)).setText("000000");
        popupView(R.id.tv_withdrawal_complete).performClick();
        AppHost.idleUntil(() -> app.getString(R.string.ti_xian_di_zhi_you_wu).equals(ShadowToast.getTextOfLatestToast()), 10000);

        assertFalse(withdraw.isFinishing());
        synchronized (exchange) {
            // No refusal left a withdrawal or froze any of the balance.
            assertTrue(exchange.assets.withdrawals(demo.uid, null, null).isEmpty());
            assertEquals(0, frozen.compareTo(spot(demo, "usdt").frozen));
        }
    }

    @Test
    public void theSecondVerificationDecidesTheCodesAsked() {
        // With SMS and Google switched on, those two codes are asked and not the e-mail one.
        Account maker = exchange.accounts.find("maker@quabevik.example");
        synchronized (exchange) {
            // Switched on under the lock before sign-in, so the withdrawal screen reads them.
            maker.telStatus = true;
            maker.googleStatus = true;
            maker.googleSecret = "JBFHX9CSUMMI2IFV";
        }
        signIn(maker.username);
        BigDecimal frozen = spot(maker, "btc").frozen;
        BlockActivity withdraw = openFromTab("BTC", R.id.bt_asset_withdrawal);
        AppHost.idleUntil(() -> text(withdraw.getWindow().getDecorView(), R.id.tv_block_withdrawal_fee).length() > 0, 10000);
        type(withdraw, R.id.et_block_withdrawal_address, "1BoatSLRHtKNngkdXEeobR76b53LETtpyT");
        type(withdraw, R.id.et_block_withdrawal_amount, "0.5");
        withdraw.findViewById(R.id.tv_block_withdrawal_submit).performClick();
        AppHost.idle(100);
        assertNull(popupView(R.id.et_withdrawal_email_verification_code));
        assertNotNull(popupView(R.id.et_withdrawal_google_verification_code));
        popupView(R.id.tv_withdrawal_sms_verification_second).performClick();
        // The SMS code exists only after the exchange has handled the send request.
        AppHost.idleUntil(() -> exchange.accounts.lastCode(maker.tel, "WITHDRAWAL_SMS") != null, 10000);
        ((EditText) popupView(R.id.et_withdrawal_sms_verification_code)).setText(exchange.accounts.lastCode(maker.tel, "WITHDRAWAL_SMS"));
        ((EditText) popupView(R.id.et_withdrawal_google_verification_code)).setText(exchange.mine.googleCode(maker.uid));
        popupView(R.id.tv_withdrawal_complete).performClick();
        AppHost.idleUntil(withdraw::isFinishing, 10000);
        synchronized (exchange) {
            // 0.5 plus the BTC fee of 0.0005 is the 0.5005 frozen.
            assertEquals(0, frozen.add(new BigDecimal("0.5005")).compareTo(spot(maker, "btc").frozen));
        }
    }
}
