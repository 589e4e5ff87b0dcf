package com.quabevik.mvp.asset;

import static com.quabevik.mvp.asset.AssetTab.click;
import static com.quabevik.mvp.asset.AssetTab.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.quabevik.AppHost;
import com.quabevik.R;
import com.quabevik.AppTest;
import com.quabevik.mvp.mine.view.WithdrawalDetailActivity;
import com.quabevik.mvp.order.view.OrderActivity;
import com.quabevik.mvp.web.WebActivity;
import com.quabevik.stubserver.Account;
import com.quabevik.stubserver.Assets;
import com.quabevik.utils.SharedPreferencesUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;

/**
 * The records screen (OrderActivity opened with "records") and the detail of a deposit or
 * withdrawal from it.
 */
public class AssetRecordsTest extends AppTest {
    /**
     * Every withdrawal in these tests goes to this one address.
     */
    private static final String ADDRESS = "0x52908400098527886E0F7030069857D2E4169EE7";
    private Account user;
    private Assets.Withdrawal pending;
    private Assets.Deposit credited;
    private ActivityController<OrderActivity> records;

    /**
     * A new account per test, with the records that the chain, the exchange's staff and another
     * user made for it (its own withdrawals are made as the withdrawal screen would).
     */
    @Before
    public void makeRecords() {
        // Every change and read of the exchange in these tests holds its lock.
        synchronized (exchange) {
            // The time in the e-mail makes each test's account new, so records never carry over.
            user = exchange.accounts.create(0, "records" + System.nanoTime() + "@quabevik.example", "x");
            user.activated = true;
            // 1000 USDT covers both withdrawals with their fee of 1: 201 + 101 frozen.
            exchange.wallets.spot(user.uid, exchange.markets.coin("usdt").id).credit(new BigDecimal("1000"));
            // A credited deposit shows "Credited", a received one "Unconfirmed"; it is kept for
            // its address and transaction.
            credited = exchange.assets.creditDeposit(user.uid, "btc", "0.5", null);
            exchange.assets.receiveDeposit(user.uid, "eth", "2", null);
            // Made before the pending one, so it is older and lists below it.
            Assets.Withdrawal refused = exchange.assets.withdraw(user, "usdt", "200", ADDRESS, "", () -> { });
            // The reason in both languages; the detail shows the one of the chosen language.
            exchange.assets.refuseWithdrawal(refused.id, "地址有误", "The address is wrong");
            pending = exchange.assets.withdraw(user, "usdt", "100", ADDRESS, "", () -> { });
            // The maker's transfer shows as received, with the sender's UID on the row.
            exchange.assets.innerTransfer(exchange.accounts.find("maker@quabevik.example").uid, user.uid, "usdt", "50");
        }
    }

    @After
    public void closeRecords() {
        // Null when the test never opened the records screen.
        if (records != null) {
            records.pause().stop().destroy();
        }
    }

    private OrderActivity launchRecords() {
        // setup() runs the screen through create, start and resume.
        records = Robolectric.buildActivity(OrderActivity.class, new Intent(app, OrderActivity.class).putExtra("records", true)).setup();
        return records.get();
    }

    /** The rows of the page of the order type (3 deposits, 4 withdrawals, 5 transfers) once loaded. */
    private RecyclerView page(OrderActivity activity, int orderType) {
        ((ViewPager) activity.findViewById(R.id.vp_order_page)).setCurrentItem(orderType - 3);
        // The page is found by its "order_type" argument, not by its position in the pager.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f.getArguments() != null && f.getArguments().getInt("order_type") == orderType) {
                RecyclerView list = f.getView().findViewById(R.id.rv_order_manage_list);
                // An empty page never gets a row and fails here after 10 seconds.
                AppHost.idleUntil(() -> list.getChildCount() > 0, 10000);
                return list;
            }
        }
        throw new AssertionError("no page " + orderType);
    }

    /**
     * Coin, amount and status joined by spaces, e.g. "BTC 0.50000000 Credited".
     */
    private static String row(RecyclerView list, int position) {
        View row = list.getChildAt(position);
        return text(row, R.id.tv_order_manage_coin_name) + " " + text(row, R.id.tv_order_manage_money_amount) + " "
                + text(row, R.id.tv_order_manage_status);
    }

    @Test
    public void theAssetTabsRecordsListDepositsWithdrawalsAndTransfers() {
        // English (the tests' language): the refusal reason in English.
        signIn(user.username);
        // Signed in first, so the tab loads this account's balances.
        AssetTab tab = AssetTab.openLoaded(app);
        View card = tab.fragment.getChildFragmentManager().getFragments().get(0).getView();
        card.findViewById(R.id.view_asset_top_1).performClick();
        // The tab's top card only asks for the records screen; it is built here from that intent.
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertTrue(opened.getBooleanExtra("records", false));
        records = Robolectric.buildActivity(OrderActivity.class, opened).setup();
        // Closed once the intent is taken; the records screen does not need the tab.
        tab.close();

        RecyclerView deposits = page(records.get(), 3);
        // Newest first: the ETH deposit was made after the BTC one.
        assertEquals(2, deposits.getChildCount());
        assertEquals("ETH 2.00000000 Unconfirmed", row(deposits, 0));
        assertEquals("BTC 0.50000000 Credited", row(deposits, 1));

        RecyclerView withdrawals = page(records.get(), 4);
        assertEquals("USDT 100.00000000 Under review", row(withdrawals, 0));
        assertEquals("USDT 200.00000000 Refused", row(withdrawals, 1));
        assertEquals("The address is wrong", text(withdrawals.getChildAt(1), R.id.tv_order_manage_money_error_message));

        RecyclerView transfers = page(records.get(), 5);
        assertEquals("USDT +50.00000000 Received", row(transfers, 0));
        assertEquals("UID[10002]", text(transfers.getChildAt(0), R.id.tv_order_manage_money_id));
    }

    @Test
    public void aPendingWithdrawalIsCancelledFromItsDetailAndLeavesTheList() {
        signIn(user.username);
        Assets.Withdrawal reviewed;
        synchronized (exchange) {
            // Newest, so it is row 0 and the pending 100 becomes row 1.
            reviewed = exchange.assets.withdraw(user, "usdt", "300", ADDRESS, "", () -> { });
        }
        OrderActivity activity = launchRecords();
        RecyclerView withdrawals = page(activity, 4);
        // The newest one is reviewed by the staff while its detail is open: its cancel is refused.
        click(withdrawals.getChildAt(0).findViewById(R.id.rl_order_manage_parent));
        ActivityController<WithdrawalDetailActivity> stale = Robolectric.buildActivity(WithdrawalDetailActivity.class,
                shadowOf(activity).getNextStartedActivityForResult().intent).setup();
        synchronized (exchange) {
            // Approved while its detail is open, so the screen still offers the cancel the
            // exchange now refuses.
            exchange.assets.approveWithdrawal(reviewed.id);
        }
        click(stale.get().findViewById(R.id.tv_toolbar_right));
        AppHost.idleUntil(() -> "Permission denied".equals(ShadowToast.getTextOfLatestToast()), 10000);
        // A refused cancel leaves the detail open.
        assertFalse(stale.get().isFinishing());
        stale.pause().stop().destroy();

        click(withdrawals.getChildAt(1).findViewById(R.id.rl_order_manage_parent));
        ShadowActivity.IntentForResult opened = shadowOf(activity).getNextStartedActivityForResult();
        // Type 2 is a withdrawal's detail; a deposit's is 1.
        assertEquals(2, opened.intent.getIntExtra("type", 0));
        ActivityController<WithdrawalDetailActivity> detail = Robolectric.buildActivity(WithdrawalDetailActivity.class, opened.intent).setup();
        View screen = detail.get().getWindow().getDecorView();
        assertEquals("USDT", text(screen, R.id.tv_withdrawal_name));
        assertEquals("100", text(screen, R.id.tv_withdrawal_amount));
        assertEquals("Under review", text(screen, R.id.tv_withdrawal_status));
        assertEquals(ADDRESS, text(screen, R.id.tv_withdrawal_address));
        assertEquals("1 USDT", text(screen, R.id.tv_withdrawal_fee));

        click(detail.get().findViewById(R.id.tv_toolbar_right));
        AppHost.idleUntil(detail.get()::isFinishing, 10000);
        synchronized (exchange) {
            // 5 is the status a cancel leaves; the 301 frozen is the reviewed 300 plus its fee of
            // 1.
            assertEquals(5, pending.status);
            // The refused one was unfrozen too: only the reviewed one is left frozen.
            assertEquals(0, new BigDecimal("301").compareTo(exchange.wallets.spot(user.uid, exchange.markets.coin("usdt").id).frozen));
        }
        // The detail's result goes back to the records screen by hand, and the list reloads
        // without the cancelled row.
        AppHost.returnResult(activity, detail.get(), opened.requestCode);
        AppHost.idle(100);
        assertEquals(2, withdrawals.getChildCount());
        assertEquals("USDT 200.00000000 Refused", row(withdrawals, 1));
        detail.pause().stop().destroy();

        // The refused one shows its reason (in Chinese, chosen now) and cannot be cancelled.
        SharedPreferencesUtil.putInteger("languge_position", 0);
        // The language is set after the list loaded; the detail picks it up when it opens.
        click(withdrawals.getChildAt(1).findViewById(R.id.rl_order_manage_parent));
        detail = Robolectric.buildActivity(WithdrawalDetailActivity.class, shadowOf(activity).getNextStartedActivityForResult().intent).setup();
        assertEquals("地址有误", text(detail.get().getWindow().getDecorView(), R.id.tv_withdrawal_detail_reasons_for_refusal));
        assertEquals(View.GONE, detail.get().findViewById(R.id.tv_toolbar_right).getVisibility());
        detail.pause().stop().destroy();
    }

    @Test
    public void aDepositsDetailCopiesItsTransactionAndOpensTheExplorer() {
        signIn(user.username);
        OrderActivity activity = launchRecords();
        RecyclerView deposits = page(activity, 3);
        // Row 1 is the BTC deposit (the ETH one is newer).
        click(deposits.getChildAt(1).findViewById(R.id.rl_order_manage_parent));
        Intent opened = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(1, opened.getIntExtra("type", 0));
        ActivityController<WithdrawalDetailActivity> detail = Robolectric.buildActivity(WithdrawalDetailActivity.class, opened).setup();
        View screen = detail.get().getWindow().getDecorView();
        assertEquals("Credited", text(screen, R.id.tv_withdrawal_status));
        assertEquals(credited.address, text(screen, R.id.tv_withdrawal_address));
        // A deposit shows no fee and cannot be cancelled.
        assertEquals(View.GONE, detail.get().findViewById(R.id.rl_withdrawal_detail_fee_parent).getVisibility());
        assertEquals(View.GONE, detail.get().findViewById(R.id.tv_toolbar_right).getVisibility());

        click(detail.get().findViewById(R.id.tv_withdrawal_detail_copy));
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(credited.txid, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Copied", ShadowToast.getTextOfLatestToast());
        click(detail.get().findViewById(R.id.tv_withdrawal_detail_block_explorer));
        Intent web = shadowOf(detail.get()).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getStringExtra("link_url").endsWith("/asset/explorer/btc/" + credited.txid));
        detail.pause().stop().destroy();
    }
}
