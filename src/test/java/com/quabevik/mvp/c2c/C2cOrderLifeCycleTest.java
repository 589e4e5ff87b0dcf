package com.quabevik.mvp.c2c;

import static com.quabevik.mvp.c2c.C2cFixture.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.widget.*;

import com.quabevik.AppHost;
import com.quabevik.AppTest;
import com.quabevik.R;
import com.quabevik.mvp.c2c.view.C2cOrderDetailActivity;
import com.quabevik.stubserver.*;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.math.BigDecimal;

/** Real orders between the demo user (through the app) and the seeded maker (through the server). */
public class C2cOrderLifeCycleTest extends AppTest {

    @Test
    public void buyFromTheMakerWhoReleases() {
        Account demo = trader(exchange, DEMO, "Demo");
        Account maker = exchange.accounts.find(MAKER);
        ok(api(maker, "POST", "user/saveUserPay", "account_name", "Maker Ltd", "pay_type", 2, "card_num", "maker@alipay.example",
                "img", server.url() + "qr.png", "pay_password", MAKER_FUND));
        signIn(DEMO);
        BigDecimal mine = c2c(demo).total(), makers = c2c(maker).total();
        ActivityController<C2cOrderDetailActivity> c = takeAd(0, "100");
        C2cOrderDetailActivity detail = c.get();
        String orderId = text(detail, R.id.tv_c2c_order_detail_no);
        assertEquals("705CNY", text(detail, R.id.tv_c2c_order_detail_total_price));
        assertEquals(s(R.string.dai_fu_kuan), status(detail));
        // the payee: the maker's bank card, or the other way picked, with its QR code
        assertEquals("Demo Bank", text(detail, R.id.tv_c2c_order_detail_paged_kaihuhang));
        click(detail, R.id.tv_c2c_order_detail_orther_pay);
        RecyclerView ways = shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.rv_list_select);
        click(row(ways, 1), R.id.tv_c2c_coin_selection_coin_name);
        assertEquals("maker@alipay.example", text(detail, R.id.tv_c2c_order_detai_account));
        assertTrue(shown(detail, R.id.iv_c2c_order_detail_paytype_qr));
        click(detail, R.id.iv_c2c_order_detail_paytype_qr);
        assertTrue(shadowOf(app).getLatestPopupWindow().isShowing());
        // the payment countdown ticks
        String left = text(detail, R.id.tv_c2c_order_detail_arrive_time);
        AppHost.idle(1100);
        assertNotEquals(left, text(detail, R.id.tv_c2c_order_detail_arrive_time));

        click(detail, R.id.rl_c2c_order_detail_right_btn);
        clickInDialog(R.id.tv_c2c_confirm_pay);
        await(detail, R.id.tv_c2c_order_detail_status, R.string.dai_fang_xing);
        assertEquals(2, exchange.c2c.order(orderId).status);
        ok(api(maker, "PUT", "releaseCoin", "order_id", orderId, "pay_password", MAKER_FUND));
        c.pause().resume();
        await(detail, R.id.tv_c2c_order_detail_status, R.string.yi_wan_cheng);
        assertFalse(shown(detail, R.id.rl_c2c_order_detail_right_btn_parent));
        same(mine.add(d("100")), c2c(demo).total());
        same(makers.subtract(d("100")), c2c(maker).total());
    }

    @Test
    public void sellToTheMakerAndReleaseWithTheFundPassword() {
        Account demo = trader(exchange, DEMO, "Demo");
        Account maker = exchange.accounts.find(MAKER);
        signIn(DEMO);
        bindBank(demo);
        ok(api(demo, "PUT", "transfer", "asset_id", 1, "amount", "200", "direction", 1));
        BigDecimal mine = c2c(demo).total(), makers = c2c(maker).total();
        ActivityController<C2cOrderDetailActivity> c = takeAd(1, "50");
        C2cOrderDetailActivity detail = c.get();
        String orderId = text(detail, R.id.tv_c2c_order_detail_no);
        same("50", c2c(demo).frozen);
        // the seller waits for the payment: no actions, the time left
        assertFalse(shown(detail, R.id.tv_c2c_order_detail_cancel));
        assertFalse(shown(detail, R.id.rl_c2c_order_detail_right_btn));
        AppHost.idle(1100);
        assertTrue(text(detail, R.id.tv_c2c_order_detail_sellerWaitTime).endsWith(s(R.string.hou_wei_zhi_fu_jiang_zi_dong_qu_xiao)));

        ok(api(maker, "PUT", "payOrder", "order_id", orderId));
        c.pause().resume();
        await(detail, R.id.tv_c2c_order_detail_status, R.string.dai_fang_xing);
        assertEquals(s(R.string.shen_su), text(detail, R.id.tv_c2c_order_detail_cancel));
        assertEquals(s(R.string.que_ren_shou_kuan_fang_xing), text(detail, R.id.tv_c2c_oRder_detail_appeal));
        assertTrue(shown(detail, R.id.rl_c2c_order_detail_right_btn));
        // too early to appeal or to see the buyer's phone
        click(detail, R.id.tv_c2c_order_detail_cancel);
        assertTrue(org.robolectric.shadows.ShadowToast.getTextOfLatestToast().endsWith(s(R.string.hou_cai_neng_jin_xing_shen_su) + ")"));
        click(detail, R.id.iv_c2c_order_detail_tel);
        until(() -> shadowOf(app).getLatestPopupWindow() != null);
        TextView tel = shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.tv_c2c_tel);
        assertTrue(tel.getText().toString().endsWith(s(R.string.hou_ke_huo_qu_dui_fang_dian_hua)));

        click(detail, R.id.rl_c2c_order_detail_right_btn);
        EditText pwd = ShadowDialog.getLatestDialog().findViewById(R.id.et_c2c_coin_release);
        pwd.setText("Wrong999");
        clickInDialog(R.id.tv_c2c_confirm_pay);
        awaitToast(R.string.zhi_fu_mi_ma_bu_zheng_que);
        pwd.setText(FUND);
        clickInDialog(R.id.tv_c2c_confirm_pay);
        await(detail, R.id.tv_c2c_order_detail_status, R.string.yi_wan_cheng);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        Wallets.Balance wallet = c2c(demo);
        same(mine.subtract(d("50")), wallet.available);
        assertEquals(0, wallet.frozen.signum());
        same(makers.add(d("50")), c2c(maker).total());
    }

    @Test
    public void theBuyerCancels() {
        trader(exchange, DEMO, "Demo");
        signIn(DEMO);
        BigDecimal taken = exchange.c2c.ad(MAKER_SELLS).dealStock;
        ActivityController<C2cOrderDetailActivity> c = takeAd(0, "20");
        String orderId = text(c.get(), R.id.tv_c2c_order_detail_no);
        same(taken.add(d("20")), exchange.c2c.ad(MAKER_SELLS).dealStock);
        click(c.get(), R.id.tv_c2c_order_detail_cancel);
        clickInDialog(R.id.tv_c2c_tip_dialog_ok);
        until(c.get()::isFinishing);
        toast(R.string.che_xiao_cheng_gong);
        assertEquals(7, exchange.c2c.order(orderId).status);
        same(taken, exchange.c2c.ad(MAKER_SELLS).dealStock);
    }
}
