package com.quabevik.mvp.c2c;

import static com.quabevik.mvp.c2c.C2cFixture.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.*;

import com.quabevik.*;
import com.quabevik.mvp.c2c.view.*;
import com.quabevik.stubserver.*;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;

import java.math.BigDecimal;

/** Real orders between the demo user (through the app) and the seeded maker (through the server). */
public class C2cOrderLifeCycleTest extends AppTest {

    /** Takes the first ad of the tab for the amount; first the buy screen refuses more than the ad has or allows. */
    private ActivityController<C2cOrderDetailActivity> takeAd(int tab, String amount) {
        ActivityController<C2cActivity> market = market(tab, 1);
        click(row(ads(market.get(), tab), 0), R.id.tv_c2c_btn);
        Activity buy = next().get();
        buy.findViewById(R.id.et_c2c_buy_amount).requestFocus();
        set(buy, R.id.et_c2c_buy_amount, "9999");
        click(buy, R.id.tv_c2c_buy_confirm);
        double left = exchange.c2c.ad(tab == 0 ? MAKER_SELLS : MAKER_BUYS).remaining().doubleValue();
        assertEquals(s(R.string.shu_liang_bu_de_da_yu_sheng_yu_shu_liang) + left, ShadowToast.getTextOfLatestToast());
        set(buy, R.id.et_c2c_buy_amount, ".");
        click(buy, R.id.tv_c2c_buy_confirm);
        toast(R.string.xin_xi_qing_tian_xie_wan_zheng);
        click(buy, R.id.tv_c2c_buy_all);
        click(buy, R.id.tv_c2c_buy_confirm);
        awaitToast(R.string.wei_dan_zong_jia_bu_zai_zui_da_he_zui_xiao_zhi_jian);
        set(buy, R.id.et_c2c_buy_amount, amount);
        click(buy, R.id.tv_c2c_buy_confirm);
        until(buy::isFinishing);
        market.pause().stop().destroy();
        ActivityController<C2cOrderDetailActivity> detail = next();
        until(() -> text(detail.get(), R.id.tv_c2c_order_detail_status).length() > 0);
        return detail;
    }

    @Test
    public void buyFromTheMaker() {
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
        assertEquals(s(R.string.dai_fu_kuan), text(detail, R.id.tv_c2c_order_detail_status));
        // the payee: the maker's bank card, or the other way picked and its QR code
        assertEquals("Demo Bank", text(detail, R.id.tv_c2c_order_detail_paged_kaihuhang));
        click(detail, R.id.tv_c2c_order_detail_orther_pay);
        RecyclerView ways = popup().findViewById(R.id.rv_list_select);
        click(row(ways, 1), R.id.tv_c2c_coin_selection_coin_name);
        assertEquals("maker@alipay.example", text(detail, R.id.tv_c2c_order_detai_account));
        click(detail, R.id.iv_c2c_order_detail_paytype_qr);
        assertTrue(shadowOf(app).getLatestPopupWindow().isShowing());

        click(detail, R.id.rl_c2c_order_detail_right_btn);
        clickInDialog(R.id.tv_c2c_confirm_pay);
        await(detail, R.id.tv_c2c_order_detail_status, R.string.dai_fang_xing);
        ok(api(maker, "PUT", "releaseCoin", "order_id", orderId, "pay_password", MAKER_FUND));
        c.pause().resume();
        await(detail, R.id.tv_c2c_order_detail_status, R.string.yi_wan_cheng);
        assertFalse(detail.findViewById(R.id.rl_c2c_order_detail_right_btn_parent).isShown());
        same(mine.add(d("100")), c2c(demo).total());
        same(makers.subtract(d("100")), c2c(maker).total());
    }

    @Test
    public void sellToTheMaker() {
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
        assertFalse(detail.findViewById(R.id.tv_c2c_order_detail_cancel).isShown());
        assertFalse(detail.findViewById(R.id.rl_c2c_order_detail_right_btn).isShown());
        AppHost.idle(1100);
        assertTrue(text(detail, R.id.tv_c2c_order_detail_sellerWaitTime).endsWith(s(R.string.hou_wei_zhi_fu_jiang_zi_dong_qu_xiao)));

        ok(api(maker, "PUT", "payOrder", "order_id", orderId));
        c.pause().resume();
        await(detail, R.id.tv_c2c_order_detail_status, R.string.dai_fang_xing);
        assertEquals(s(R.string.shen_su), text(detail, R.id.tv_c2c_order_detail_cancel));
        assertTrue(detail.findViewById(R.id.rl_c2c_order_detail_right_btn).isShown());
        // too early to appeal or to see the buyer's phone
        click(detail, R.id.tv_c2c_order_detail_cancel);
        assertTrue(ShadowToast.getTextOfLatestToast().endsWith(s(R.string.hou_cai_neng_jin_xing_shen_su) + ")"));
        click(detail, R.id.iv_c2c_order_detail_tel);
        until(() -> shadowOf(app).getLatestPopupWindow() != null);
        TextView tel = popup().findViewById(R.id.tv_c2c_tel);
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
        same(mine.subtract(d("50")), c2c(demo).available);
        same(makers.add(d("50")), c2c(maker).total());
    }
}
