package com.quabevik.mvp.c2c;

import static com.quabevik.mvp.c2c.C2cFixture.*;
import static org.junit.Assert.*;

import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Switch;

import com.quabevik.*;
import com.quabevik.mvp.c2c.view.*;
import com.quabevik.stubserver.*;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import java.math.BigDecimal;

/** Publishing an ad, my ads (pause, resume, withdraw), my orders in four tabs, the notices. */
public class C2cMyOrdersTest extends AppTest {

    /** The list of the orders screen's tab, once it has the rows. */
    private static RecyclerView tab(C2cOrderActivity orders, int index, int count) {
        ViewPager pager = orders.findViewById(R.id.vp_c2c_order_page);
        pager.setCurrentItem(index);
        // Lets the pager attach the fragment's view before it is read.
        AppHost.idle(200);
        RecyclerView list = ((FragmentPagerAdapter) pager.getAdapter()).getItem(index).getView().findViewById(R.id.rv_c2c_order_list);
        rows(list, count);
        return list;
    }

    private static void publish(C2cReleaseCommissionActivity a, String min, String max, int refusal) {
        set(a, R.id.et_c2c_release_price, "7");
        set(a, R.id.et_c2c_release_amount, "100");
        set(a, R.id.et_c2c_release_min_price, min);
        set(a, R.id.et_c2c_release_max_price, max);
        click(a, R.id.tv_c2c_release_coin_confirm);
        if (refusal != 0) {
            // Only the start of the toast is compared.
            assertTrue(org.robolectric.shadows.ShadowToast.getTextOfLatestToast().startsWith(s(refusal)));
        }
    }

    @Test
    public void publishPauseResumeWithdraw() {
        Account demo = trader(exchange, DEMO, "Demo");
        signIn(DEMO);
        bindBank(demo);
        // Moves 300 of asset 1 into C2C, enough to freeze the 100 the ad sells.
        ok(api(demo, "PUT", "transfer", "asset_id", 1, "amount", "300", "direction", 1));
        ActivityController<C2cActivity> market = market(0, 1);
        click(market.get(), R.id.cv_c2c_buy_add);
        C2cReleaseCommissionActivity a = C2cFixture.<C2cReleaseCommissionActivity>next().get();
        // 100 at 7 is 700 CNY: a maximum of 800 is refused, as is a minimum of 50; 100 to 700
        // passes.
        publish(a, "100", "800", R.string.zui_da_zhi_she_zhi_bu_de_da_yu);
        publish(a, "50", "700", R.string.zui_xiao_zhi_bu_de_xiao_yu);
        ((Switch) a.findViewById(R.id.sw_c2c_release_entrust_switch)).setChecked(true);
        set(a, R.id.et_c2c_release_tips, "Bank only");
        publish(a, "100", "700", 0);
        until(a::isFinishing);
        toast(R.string.fa_bu_cheng_gong);
        // The new ad gets id 1004.
        C2c.Ad ad = exchange.c2c.ad(MAKER_SELLS + 3);
        assertEquals("SELL", ad.side);
        assertEquals("Bank only", ad.remark);
        // The ad's 100 coins are frozen while it is open.
        same("100", c2c(demo).frozen);

        click(market.get(), R.id.cv_c2c_buy_oreder);
        // Tab 3 lists my own ads.
        RecyclerView mine = tab(C2cFixture.<C2cOrderActivity>next().get(), 3, 1);
        assertEquals(s(R.string.jie_dan_zhong), text(row(mine, 0), R.id.tv_c2c_my_entrust_status));
        // Each tap of suspend toggles: first to paused, then back to trading.
        for (int status : new int[]{R.string.zan_ting_jie_dan, R.string.jie_dan_zhong}) {
            click(row(mine, 0), R.id.iv_c2c_my_entrust_suspend);
            until(() -> s(status).equals(text(row(mine, 0), R.id.tv_c2c_my_entrust_status)));
            assertEquals(status == R.string.zan_ting_jie_dan ? "PAUSE" : "TRADING", ad.status);
        }
        click(row(mine, 0), R.id.tv_c2c_my_entrust_cannel);
        rows(mine, 0);
        toast(R.string.wei_tuo_che_xiao_cheng_gong);
        assertEquals("CANCELLED", ad.status);
        // Withdrawing unfreezes all of it.
        assertEquals(0, c2c(demo).frozen.signum());
    }

    @Test
    public void ordersByStateAndNotices() {
        Account demo = trader(exchange, DEMO, "Demo");
        signIn(DEMO);
        // 20 at 7.05 is 141 CNY.
        String done = order(demo, MAKER_SELLS, "20", "141");
        ok(api(demo, "PUT", "payOrder", "order_id", done));
        ok(api(exchange.accounts.find(MAKER), "PUT", "releaseCoin", "order_id", done, "pay_password", MAKER_FUND));
        String open = order(demo, MAKER_SELLS, "20", "141");
        ActivityController<C2cActivity> market = market(0, 1);
        click(market.get(), R.id.cv_c2c_buy_oreder);
        ActivityController<C2cOrderActivity> c = next();
        // Tab 1 holds finished orders, tab 0 open ones, tab 2 cancelled ones.
        assertEquals(s(R.string.yi_wan_cheng), text(row(tab(c.get(), 1, 1), 0), R.id.tv_c2c_order_status));
        View row = row(tab(c.get(), 0, 1), 0);
        assertEquals(s(R.string.dai_fu_kuan), text(row, R.id.tv_c2c_order_status));
        assertEquals("141", text(row, R.id.tv_c2c_order_total));
        click(row, R.id.rl_c2c_orer_parent);
        ActivityController<C2cOrderDetailActivity> detail = next();
        until(() -> open.equals(text(detail.get(), R.id.tv_c2c_order_detail_no)));
        // The orders screen is paused while the detail is up; resuming it reloads the tabs.
        c.pause();
        click(detail.get(), R.id.tv_c2c_order_detail_cancel);
        clickInDialog(R.id.tv_c2c_tip_dialog_ok);
        until(detail.get()::isFinishing);
        toast(R.string.che_xiao_cheng_gong);
        // A cancelled order holds status 7.
        assertEquals(7, exchange.c2c.order(open).status);
        c.resume();
        tab(c.get(), 0, 0);
        assertEquals(s(R.string.yi_qu_xiao), text(row(tab(c.get(), 2, 1), 0), R.id.tv_c2c_order_status));

        // notices: created, paid, released, created, cancelled; newest first
        click(market.get(), R.id.iv_c2c_notice);
        ActivityController<?> notices = next();
        RecyclerView list = notices.get().findViewById(R.id.rv_c2c_notice);
        rows(list, 5);
        View latest = row(list, 0);
        assertEquals(s(R.string.ding_dan_bei_qu_xiao), text(latest, R.id.tv_c2c_notice_status));
        assertTrue(text(latest, R.id.tv_c2c_notice_content).contains(open));
        assertEquals(s(R.string.seller_yi_fang_bi), text(row(list, 2), R.id.tv_c2c_notice_status));
        assertTrue(latest.findViewById(R.id.iv_c2c_notice_red).isShown());
        click(latest.findViewById(R.id.ll_c2c_notice_parent));
        // Opening a notice marks it read, so the unread ones drop from five to four.
        until(() -> ok(api(demo, "GET", "user/get_notifies?status_list=0&page=1")).getJSONArray("data").size() == 4);
        assertFalse(row(list, 0).findViewById(R.id.iv_c2c_notice_red).isShown());
        // The toolbar's right button clears every notice, read or not.
        click(notices.get(), R.id.iv_toolbar_right);
        rows(list, 0);
        assertEquals(0, ok(api(demo, "GET", "user/get_notifies?page=1")).getJSONArray("data").size());
    }
}
