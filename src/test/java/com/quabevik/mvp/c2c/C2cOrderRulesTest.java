package com.quabevik.mvp.c2c;

import static com.quabevik.mvp.c2c.C2cFixture.*;
import static org.junit.Assert.assertEquals;

import com.quabevik.AppHost;
import com.quabevik.AppTest;
import com.quabevik.R;
import com.quabevik.mvp.c2c.view.C2cActivity;
import com.quabevik.stubserver.*;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;

/** The server's order state machine (who may move an order from which state) and the limits of taking an ad. */
public class C2cOrderRulesTest extends AppTest {

    private static com.alibaba.fastjson.JSONObject put(Account who, String path, String id, Object... more) {
        Object[] pairs = new Object[more.length + 2];
        pairs[0] = "order_id";
        pairs[1] = id;
        System.arraycopy(more, 0, pairs, 2, more.length);
        return api(who, "PUT", path, pairs);
    }

    /** Takes the maker's SELL ad for the amount of USDT and total of CNY: the refusal's code. */
    private static void take(String code, Account who, String amount, String total) {
        refused(code, api(who, "POST", "order", "trade_id", MAKER_SELLS, "amount", amount, "total_money", total));
    }

    @Test
    public void onlyTheBuyerPaysOrCancelsAndOnlyTheSellerReleasesAPaidOrder() {
        Account demo = trader(exchange, DEMO, "Demo");
        Account maker = exchange.accounts.find(MAKER);
        Account stranger = exchange.accounts.find(GUARD);
        String id = order(demo, MAKER_SELLS, "100", "705");
        refused("ME09", put(maker, "payOrder", id));
        refused("CC22", put(maker, "cancelOrder", id));
        refused("ME09", put(maker, "releaseCoin", id, "pay_password", MAKER_FUND));
        refused("ME09", put(demo, "appeal", id, "remark", "late"));
        refused("ME09", api(demo, "GET", "order/" + id + "/tel"));
        refused("CA01", api(stranger, "GET", "order/" + id));
        refused("CA01", put(stranger, "payOrder", id));

        ok(put(demo, "payOrder", id));
        refused("ME09", put(demo, "payOrder", id));
        refused("ME09", put(demo, "releaseCoin", id, "pay_password", Accounts.md5(FUND)));
        refused("CA03", put(demo, "appeal", id, "remark", "no coin"));
        refused("CA03", put(maker, "appeal", id, "remark", "no money"));
        refused("CC07", api(demo, "GET", "order/" + id + "/tel"));
        refused("US44", put(maker, "releaseCoin", id, "pay_password", Accounts.md5("Fund12345")));
        ok(put(maker, "releaseCoin", id, "pay_password", MAKER_FUND));

        assertEquals(5, exchange.c2c.order(id).status);
        refused("CC22", put(demo, "cancelOrder", id));
        refused("ME09", put(maker, "releaseCoin", id, "pay_password", MAKER_FUND));
        refused("ME09", put(demo, "appeal", id, "remark", "late"));
    }

    @Test
    public void anAppealFreezesTheOrderUntilTheAppellantWithdrawsOrSupportDecides() {
        Account demo = trader(exchange, DEMO, "Demo");
        Account maker = exchange.accounts.find(MAKER);
        BigDecimal taken = exchange.c2c.ad(MAKER_SELLS).dealStock;
        String id = order(demo, MAKER_SELLS, "100", "705");
        ok(put(demo, "payOrder", id));
        exchange.advance(11 * 60_000L);
        assertEquals(maker.tel, ok(api(demo, "GET", "order/" + id + "/tel")).getString("data"));
        refused("US14", put(demo, "appeal", id, "remark", ""));
        ok(put(demo, "appeal", id, "remark", "Paid, no coin", "picture", "a;"));
        assertEquals(4, exchange.c2c.order(id).status);
        refused("CA05", put(maker, "releaseCoin", id, "pay_password", MAKER_FUND));
        refused("CA04", put(maker, "cancel/appeal", id));
        refused("CA04", put(demo, "update/appeal", id, "picture", "b;"));
        refused("CA06", put(maker, "update/appeal", id, "picture", "1;2;3;4;5;6;"));
        ok(put(maker, "update/appeal", id, "picture", "s1;s2;"));
        ok(put(demo, "cancel/appeal", id));
        assertEquals(2, exchange.c2c.order(id).status);

        ok(put(maker, "appeal", id, "remark", "No money arrived"));
        assertEquals(3, exchange.c2c.order(id).status);
        refused("CA04", put(demo, "cancel/appeal", id));
        ok(put(demo, "update/appeal", id, "picture", "receipt;"));
        exchange.c2c.settleAppeal(id, false);
        assertEquals(9, exchange.c2c.order(id).status);
        same(taken, exchange.c2c.ad(MAKER_SELLS).dealStock);
        refused("ME09", put(demo, "payOrder", id));
    }

    @Test
    public void takingAnAdHasLimitsAndUnpaidOrdersLapse() {
        Account demo = trader(exchange, DEMO, "Demo");
        take("CC13", exchange.accounts.find(MAKER), "100", "705");
        take("CC04", demo, "6000", "42300");
        take("CC15", demo, "100", "700");
        take("CC05", demo, "10", "70.5");
        // selling to a BUY ad needs a payment method switched on
        refused("CC16", api(demo, "POST", "order", "trade_id", MAKER_BUYS, "amount", "100", "total_money", "695"));

        String id = order(demo, MAKER_SELLS, "100", "705");
        take("CC02", demo, "20", "141");
        exchange.advance(16 * 60_000L);
        refused("CC06", put(demo, "payOrder", id));
        assertEquals(8, exchange.c2c.order(id).status);
        for (int i = 0; i < 3; i++) {
            ok(api(demo, "PUT", "cancelOrder", "order_id", order(demo, MAKER_SELLS, "20", "141")));
        }
        take("CC01", demo, "20", "141");
    }

    @Test
    public void theBuyScreenRefusesMoreThanTheAdHasOrAllows() {
        trader(exchange, DEMO, "Demo");
        signIn(DEMO);
        ActivityController<C2cActivity> market = market(0, 1);
        click(row(ads(market.get(), 0), 0).findViewById(R.id.tv_c2c_btn));
        ActivityController<?> buy = next();
        buy.get().findViewById(R.id.et_c2c_buy_amount).requestFocus();
        set(buy.get(), R.id.et_c2c_buy_amount, "9999");
        click(buy.get(), R.id.tv_c2c_buy_confirm);
        BigDecimal left = exchange.c2c.ad(MAKER_SELLS).remaining();
        assertEquals(s(R.string.shu_liang_bu_de_da_yu_sheng_yu_shu_liang) + left.doubleValue(), ShadowToast.getTextOfLatestToast());
        click(buy.get(), R.id.tv_c2c_buy_all);
        same(left.multiply(d("7.05")), d(text(buy.get(), R.id.et_c2c_buy_total)));
        click(buy.get(), R.id.tv_c2c_buy_confirm);
        awaitToast(R.string.wei_dan_zong_jia_bu_zai_zui_da_he_zui_xiao_zhi_jian);
    }
}
