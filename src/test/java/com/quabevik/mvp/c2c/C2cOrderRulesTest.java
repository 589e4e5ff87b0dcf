package com.quabevik.mvp.c2c;

import static com.quabevik.mvp.c2c.C2cFixture.*;
import static org.junit.Assert.assertEquals;

import com.quabevik.AppTest;
import com.quabevik.stubserver.*;

import org.junit.Test;

import java.math.BigDecimal;

/** The server's order state machine (who may move an order from which state) and the limits of taking an ad. */
public class C2cOrderRulesTest extends AppTest {

    /**
     * Each step "answer who action [name value]..." puts {order_id, name: value...} to the action as who (d
     * demo the buyer, m maker the seller, g a stranger): answered ok or refused; "$" the maker's fund password.
     */
    private void steps(String id, String... steps) {
        for (String step : steps) {
            String[] w = step.split(" ");
            Object[] pairs = new Object[w.length - 1];
            pairs[0] = "order_id";
            pairs[1] = id;
            for (int i = 3; i < w.length; i++) {
                pairs[i - 1] = w[i].equals("$") ? MAKER_FUND : w[i].equals("?") ? Accounts.md5("Wrong999") : w[i];
            }
            Account who = exchange.accounts.find(w[1].equals("d") ? DEMO : w[1].equals("m") ? MAKER : GUARD);
            com.alibaba.fastjson.JSONObject answer = api(who, "PUT", w[2], pairs);
            if (w[0].equals("ok")) {
                ok(answer);
            } else {
                refused(w[0], answer);
            }
        }
    }

    @Test
    public void whoMovesAnOrder() {
        Account demo = trader(exchange, DEMO, "Demo");
        String id = order(demo, MAKER_SELLS, "100", "705");
        steps(id, "ME09 m payOrder", "CC22 m cancelOrder", "ME09 m releaseCoin pay_password $", "ME09 d appeal remark late",
                "CA01 g payOrder", "ok d payOrder", "ME09 d payOrder", "ME09 d releaseCoin pay_password $",
                "CA03 d appeal remark early", "CA03 m appeal remark early", "US44 m releaseCoin pay_password ?",
                "ok m releaseCoin pay_password $", "CC22 d cancelOrder", "ME09 m releaseCoin pay_password $", "ME09 d appeal remark late");
        assertEquals(5, exchange.c2c.order(id).status);
        refused("CA01", api(exchange.accounts.find(GUARD), "GET", "order/" + id));
    }

    @Test
    public void appealsFreezeTheOrder() {
        Account demo = trader(exchange, DEMO, "Demo");
        BigDecimal taken = exchange.c2c.ad(MAKER_SELLS).dealStock;
        String id = order(demo, MAKER_SELLS, "100", "705");
        steps(id, "ok d payOrder");
        refused("CC07", api(demo, "GET", "order/" + id + "/tel"));
        exchange.advance(11 * 60_000L);
        steps(id, "US14 d appeal", "ok d appeal remark unpaid picture a;", "CA05 m releaseCoin pay_password $",
                "CA04 m cancel/appeal", "CA04 d update/appeal picture b;", "CA06 m update/appeal picture 1;2;3;4;5;6;",
                "ok d cancel/appeal", "ok m appeal remark no_money", "CA04 d cancel/appeal",
                "ok d update/appeal picture receipt;");
        assertEquals(3, exchange.c2c.order(id).status);
        exchange.c2c.settleAppeal(id, false);
        assertEquals(9, exchange.c2c.order(id).status);
        same(taken, exchange.c2c.ad(MAKER_SELLS).dealStock);
        steps(id, "ME09 d payOrder");
    }

    private static void take(String code, Account who, long ad, String amount, String total) {
        refused(code, api(who, "POST", "order", "trade_id", ad, "amount", amount, "total_money", total));
    }

    @Test
    public void adLimitsAndLapse() {
        Account guard = trader(exchange, GUARD, "Guard");
        take("CC13", exchange.accounts.find(MAKER), MAKER_SELLS, "100", "705");
        take("CC15", guard, MAKER_SELLS, "100", "700");
        take("CC05", guard, MAKER_SELLS, "10", "70.5");
        // selling to a BUY ad needs a payment method switched on
        take("CC16", guard, MAKER_BUYS, "100", "695");

        String id = order(guard, MAKER_SELLS, "100", "705");
        take("CC02", guard, MAKER_SELLS, "20", "141");
        exchange.advance(16 * 60_000L);
        steps(id, "CC06 g payOrder");
        assertEquals(8, exchange.c2c.order(id).status);
        for (int i = 0; i < 3; i++) {
            steps(order(guard, MAKER_SELLS, "20", "141"), "ok g cancelOrder");
        }
        take("CC01", guard, MAKER_SELLS, "20", "141");
    }
}
