package com.quabevik.mvp.c2c;

import static com.quabevik.mvp.c2c.C2cFixture.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.quabevik.AppHost;
import com.quabevik.AppTest;
import com.quabevik.R;
import com.quabevik.mvp.c2c.view.C2cActivity;
import com.quabevik.mvp.c2c.view.C2cOrderDetailActivity;
import com.quabevik.stubserver.Account;
import com.quabevik.stubserver.Accounts;
import com.quabevik.stubserver.Wallets;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;

/** A real order between the demo user (through the app) and the seeded maker (through the server). */
public class C2cOrderLifeCycleTest extends AppTest {

    private String status(Activity detail) {
        return text(detail, R.id.tv_c2c_order_detail_status);
    }

    @Test
    public void buyFromTheMaker() throws Exception {
        Account demo = trader(exchange, DEMO, "Demo");
        Account maker = exchange.accounts.find(MAKER);
        signIn(DEMO);
        BigDecimal before = exchange.wallets.c2c(demo.uid, 1).available;
        BigDecimal makers = exchange.wallets.c2c(maker.uid, 1).total();
        ActivityController<C2cOrderDetailActivity> c = takeAd(app, 0, "100");
        C2cOrderDetailActivity detail = c.get();
        String orderId = text(detail, R.id.tv_c2c_order_detail_no);
        assertEquals("705CNY", text(detail, R.id.tv_c2c_order_detail_total_price));
        assertEquals(app.getString(R.string.dai_fu_kuan), status(detail));
        assertEquals("6222000011112222", text(detail, R.id.tv_c2c_order_detai_account));
        assertEquals("Demo Bank", text(detail, R.id.tv_c2c_order_detail_paged_kaihuhang));
        // the payment countdown ticks
        String left = text(detail, R.id.tv_c2c_order_detail_arrive_time);
        AppHost.idle(1100);
        assertNotEquals(left, text(detail, R.id.tv_c2c_order_detail_arrive_time));

        click(detail, R.id.rl_c2c_order_detail_right_btn);
        clickInDialog(R.id.tv_c2c_confirm_pay);
        AppHost.idleUntil(() -> app.getString(R.string.dai_fang_xing).equals(status(detail)), 10000);
        assertEquals(2, exchange.c2c.order(orderId).status);

        ok(call(maker, "PUT", "asset/api/c2c/releaseCoin",
                body("order_id", orderId, "pay_password", Accounts.md5("Fund1234"))));
        c.pause().resume();
        AppHost.idleUntil(() -> app.getString(R.string.yi_wan_cheng).equals(status(detail)), 10000);
        assertFalse(shown(detail, R.id.rl_c2c_order_detail_right_btn_parent));
        assertEquals(0, before.add(new BigDecimal("100")).compareTo(exchange.wallets.c2c(demo.uid, 1).available));
        assertEquals(0, makers.subtract(new BigDecimal("100")).compareTo(exchange.wallets.c2c(maker.uid, 1).total()));
    }

    @Test
    public void sellToTheMaker() throws Exception {
        Account demo = trader(exchange, DEMO, "Demo");
        Account maker = exchange.accounts.find(MAKER);
        signIn(DEMO);
        ok(call(demo, "POST", "asset/api/c2c/user/saveUserPay", body("account_name", "Demo User", "pay_type", 1,
                "card_num", "6222333344445555", "bank", "Demo Bank", "branch", "North", "pay_password", Accounts.md5(FUND))));
        ok(call(demo, "PUT", "asset/api/c2c/transfer", body("asset_id", 1, "amount", "200", "direction", 1)));
        BigDecimal before = exchange.wallets.c2c(demo.uid, 1).available;
        BigDecimal makers = exchange.wallets.c2c(maker.uid, 1).total();
        ActivityController<C2cOrderDetailActivity> c = takeAd(app, 1, "50");
        C2cOrderDetailActivity detail = c.get();
        String orderId = text(detail, R.id.tv_c2c_order_detail_no);
        assertEquals(0, new BigDecimal("50").compareTo(exchange.wallets.c2c(demo.uid, 1).frozen));
        // the seller waits for the payment: no actions, the time left
        assertFalse(shown(detail, R.id.tv_c2c_order_detail_cancel));
        assertFalse(shown(detail, R.id.rl_c2c_order_detail_right_btn));
        AppHost.idle(1100);
        assertTrue(text(detail, R.id.tv_c2c_order_detail_sellerWaitTime).endsWith(app.getString(R.string.hou_wei_zhi_fu_jiang_zi_dong_qu_xiao)));

        ok(call(maker, "PUT", "asset/api/c2c/payOrder", body("order_id", orderId)));
        c.pause().resume();
        AppHost.idleUntil(() -> app.getString(R.string.dai_fang_xing).equals(status(detail)), 10000);
        assertEquals(app.getString(R.string.shen_su), text(detail, R.id.tv_c2c_order_detail_cancel));
        assertTrue(shown(detail, R.id.rl_c2c_order_detail_right_btn));
        assertEquals(app.getString(R.string.que_ren_shou_kuan_fang_xing), text(detail, R.id.tv_c2c_oRder_detail_appeal));
        // too early to appeal or to see the buyer's phone
        click(detail, R.id.tv_c2c_order_detail_cancel);
        assertTrue(ShadowToast.getTextOfLatestToast().endsWith(app.getString(R.string.hou_cai_neng_jin_xing_shen_su) + ")"));
        click(detail, R.id.iv_c2c_order_detail_tel);
        AppHost.idleUntil(() -> shadowOf(app).getLatestPopupWindow() != null, 10000);
        TextView tel = shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.tv_c2c_tel);
        assertTrue(tel.getText().toString().endsWith(app.getString(R.string.hou_ke_huo_qu_dui_fang_dian_hua)));

        click(detail, R.id.rl_c2c_order_detail_right_btn);
        EditText pwd = ShadowDialog.getLatestDialog().findViewById(R.id.et_c2c_coin_release);
        pwd.setText("Wrong999");
        clickInDialog(R.id.tv_c2c_confirm_pay);
        AppHost.idleUntil(() -> app.getString(R.string.zhi_fu_mi_ma_bu_zheng_que).equals(ShadowToast.getTextOfLatestToast()), 10000);
        pwd.setText(FUND);
        clickInDialog(R.id.tv_c2c_confirm_pay);
        AppHost.idleUntil(() -> app.getString(R.string.yi_wan_cheng).equals(status(detail)), 10000);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        Wallets.Balance mine = exchange.wallets.c2c(demo.uid, 1);
        assertEquals(0, before.subtract(new BigDecimal("50")).compareTo(mine.available));
        assertEquals(0, mine.frozen.signum());
        assertEquals(0, makers.add(new BigDecimal("50")).compareTo(exchange.wallets.c2c(maker.uid, 1).total()));
    }

    @Test
    public void theBuyerCancels() throws Exception {
        trader(exchange, DEMO, "Demo");
        signIn(DEMO);
        BigDecimal taken = exchange.c2c.ad(MAKER_SELLS).dealStock;
        ActivityController<C2cOrderDetailActivity> c = takeAd(app, 0, "20");
        String orderId = text(c.get(), R.id.tv_c2c_order_detail_no);
        assertEquals(0, taken.add(new BigDecimal("20")).compareTo(exchange.c2c.order(orderId).ad.dealStock));
        click(c.get(), R.id.tv_c2c_order_detail_cancel);
        clickInDialog(R.id.tv_c2c_tip_dialog_ok);
        AppHost.idleUntil(c.get()::isFinishing, 10000);
        assertEquals(app.getString(R.string.che_xiao_cheng_gong), ShadowToast.getTextOfLatestToast());
        assertEquals(7, exchange.c2c.order(orderId).status);
        assertEquals(0, taken.compareTo(exchange.c2c.order(orderId).ad.dealStock));
    }
}
