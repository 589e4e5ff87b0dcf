package com.quabevik.mvp.c2c;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;

import com.quabevik.AppHost;
import com.quabevik.AppTest;
import com.quabevik.R;
import com.quabevik.mvp.c2c.view.C2cActivity;
import com.quabevik.mvp.hometab.view.HomeTabActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class C2cMarketTest extends AppTest {

    @Test
    public void assetTabOpensTheMarket() throws Exception {
        signIn("demo@quabevik.example");
        ActivityController<HomeTabActivity> home = Robolectric.buildActivity(HomeTabActivity.class).setup();
        AppHost.idle(300);
        home.get().findViewById(R.id.rl_home_tab_assets).performClick();
        AppHost.idle(500);
        ViewPager top = home.get().findViewById(R.id.vp_asset_top_list);
        top.setCurrentItem(1);
        ExpandableListView list = home.get().findViewById(R.id.elv_asset_list);
        AppHost.idleUntil(() -> list.getExpandableListAdapter() != null
                && list.getExpandableListAdapter().getClass().getSimpleName().startsWith("C2c")
                && list.getExpandableListAdapter().getGroupCount() > 0, 10000);
        View child = list.getExpandableListAdapter().getChildView(0, 0, true, null, list);
        child.findViewById(R.id.bt_c2c_asset_expandable_child_c2c_trade).performClick();
        Activity c2c = AppHost.follow(app);
        assertTrue(c2c instanceof C2cActivity);
        RecyclerView coins = c2c.findViewById(R.id.rv_c2c_buy_title_list);
        AppHost.idleUntil(() -> coins.getAdapter() != null && coins.getAdapter().getItemCount() == 3, 10000);
        RecyclerView ads = c2c.findViewById(R.id.rv_c2c_buy_list);
        AppHost.idleUntil(() -> ads.getAdapter() != null && ads.getAdapter().getItemCount() == 1, 10000);
        AppHost.idle(1000);
        System.out.println(AppHost.visibleTexts(c2c.getWindow().getDecorView()));
        assertTrue(!c2c.isFinishing());
    }
}
