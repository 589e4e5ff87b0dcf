package com.quabevik.mvp.c2c;

import static com.quabevik.mvp.c2c.C2cFixture.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.*;

import com.quabevik.*;
import com.quabevik.mvp.c2c.view.C2cActivity;
import com.quabevik.mvp.hometab.view.HomeTabActivity;
import com.quabevik.mvp.user.view.LoginActivity;
import com.quabevik.stubserver.*;
import com.quabevik.widget.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** The C2C market: the way in from the asset tab, the coin strip, both sides' ads, filters and paging. */
public class C2cMarketTest extends AppTest {

    @Test
    public void assetTabOpensTheMarket() {
        signIn(DEMO);
        ActivityController<HomeTabActivity> home = Robolectric.buildActivity(HomeTabActivity.class).setup();
        AppHost.idle(300);
        click(home.get(), R.id.rl_home_tab_assets);
        ExpandableListView list = home.get().findViewById(R.id.elv_asset_list);
        until(() -> list.getExpandableListAdapter() != null);
        ((ViewPager) home.get().findViewById(R.id.vp_asset_top_list)).setCurrentItem(1);
        until(() -> list.getExpandableListAdapter().getClass().getSimpleName().startsWith("C2c"));
        View child = list.getExpandableListAdapter().getChildView(0, 0, true, null, list);
        click(child.findViewById(R.id.bt_c2c_asset_expandable_child_c2c_trade));
        C2cActivity market = C2cFixture.<C2cActivity>next().get();
        home.pause().stop().destroy();

        RecyclerView coins = market.findViewById(R.id.rv_c2c_buy_title_list);
        rows(coins, 3);
        assertTrue(text(row(coins, 0), R.id.tv_c2c_title_reference_price).endsWith("6.9"));
        RecyclerView buy = ads(market, 0);
        rows(buy, 1);
        View ad = row(buy, 0);
        assertEquals("7.05CNY", text(ad, R.id.tv_c2c_price));
        assertTrue(text(ad, R.id.tv_c2c_limit).endsWith("100-20000 CNY"));
        click(row(coins, 1), R.id.ll_c2c_top_tab);
        until(() -> buy.getAdapter().getItemCount() == 1 && text(row(buy, 0), R.id.tv_c2c_price).startsWith("45000"));
    }

    @Test
    public void filtersAndPagesSignedOut() {
        // ten more BUY ads of USDT at 6.50 to 6.68, the demo user's for Alipay
        for (int u = 0; u < 2; u++) {
            Account a = trader(exchange, u == 0 ? DEMO : GUARD, "Trader" + u);
            ok(api(a, "POST", "user/saveUserPay", "account_name", a.nickname, "pay_type", 2 - u, "card_num", "6222" + u,
                    "bank", "Bank", "branch", "Branch", "img", server.url() + "qr.png", "pay_password", Accounts.md5(FUND)));
            for (int i = 0; i < 5; i++) {
                ok(api(a, "POST", "trade/create", "asset_id", 1, "side", "BUY", "price", "6." + (50 + u * 10 + i * 2), "amount", "100",
                        "min_money", "100", "max_money", "600", "remark", "", "currency", "cny", "pay_types", new int[]{1, 2}));
            }
        }
        C2cActivity market = market(1, 10).get();
        RecyclerView sell = ads(market, 1);
        assertEquals("6.95CNY", text(row(sell, 0), R.id.tv_c2c_price));
        SmartRefreshLayout refresh = (SmartRefreshLayout) sell.getParent();
        refresh.autoLoadMore();
        rows(sell, 11);
        refresh.autoRefresh();
        rows(sell, 10);
        click(row(sell, 0), R.id.tv_c2c_btn);
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        click(market, R.id.iv_c2c_filter);
        set(market, R.id.et_c2c_filter_price, "6.6");
        click(market, R.id.tv_c2c_filter_comfirm);
        rows(sell, 6);
        assertEquals("6.6CNY", text(row(sell, 0), R.id.tv_c2c_price));
        click(row(market.findViewById(R.id.rv_screen_pay_list), 2), R.id.rl_c2c_filter_pay_parent);
        set(market, R.id.et_c2c_filter_price, "");
        click(market, R.id.tv_c2c_filter_comfirm);
        rows(sell, 5);
        assertEquals("Trader0", text(row(sell, 4), R.id.tv_c2c_user_name));
        click(market, R.id.iv_c2c_filter);
        click(market, R.id.tv_c2c_filter_reset);
        rows(sell, 10);

        // A price the server refuses is told, and the list stays as it was.
        click(market, R.id.iv_c2c_filter);
        set(market, R.id.et_c2c_filter_price, ".");
        click(market, R.id.tv_c2c_filter_comfirm);
        awaitToast(R.string.can_shu_yan_zheng_shi_bai);
        rows(sell, 10);
    }

}
