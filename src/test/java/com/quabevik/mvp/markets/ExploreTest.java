package com.quabevik.mvp.markets;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quabevik.AppHost;
import com.quabevik.AppTest;
import com.quabevik.R;
import com.quabevik.mvp.home.view.HomeFragment;
import com.quabevik.mvp.hometab.view.HomeTabActivity;
import com.quabevik.mvp.market.view.MarketFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

public class ExploreTest extends AppTest {
    static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        collect(v, out);
        return out;
    }

    static void collect(View v, List<String> out) {
        if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
    }

    static Object get(Object o, String name) throws Exception {
        java.lang.reflect.Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }

    @Test
    public void explore() throws Exception {
        ActivityController<HomeTabActivity> c = Robolectric.buildActivity(HomeTabActivity.class).setup();
        HomeTabActivity home = c.get();
        ViewPager vp = home.findViewById(R.id.vp_home_page);
        AppHost.idleUntil(() -> vp.getAdapter() != null, 10000);
        AppHost.idle(1000);
        RecyclerView titles = home.findViewById(R.id.rv_home_market_title);
        System.out.println("TITLES " + texts(titles));
        int usdt = texts(titles).indexOf("USDT");
        titles.getChildAt(usdt).performClick();
        AppHost.idle(1500);
        System.out.println("page " + vp.getCurrentItem());
        MarketFragment mf = (MarketFragment) ((android.support.v4.app.FragmentPagerAdapter) vp.getAdapter()).getItem(vp.getCurrentItem());
        RecyclerView rows = mf.getView().findViewById(R.id.rv_market_list);
        System.out.println("ROWS " + rows.getChildCount() + " h=" + rows.getHeight() + " " + texts(rows));
        synchronized (exchange) {
            exchange.trading.place(10001, "btc_usdt", "buy", 1, "6519.50", "0.2");
        }
        AppHost.idle(1500);
        System.out.println("ROWS after " + texts(rows));
        rows.getChildAt(0).performClick();
        Activity detail = AppHost.follow(app);
        AppHost.idle(3000);
        System.out.println("DETAIL texts " + texts(detail.getWindow().getDecorView()));
        Object chart = detail.findViewById(R.id.kchart_view);
        Object ad = get(chart, "adapter");
        System.out.println("KLINE count " + ((com.quabevik.widget.klinechart.chart.BaseKChartAdapter) ad).getCount());
        synchronized (exchange) {
            exchange.trading.place(10001, "btc_usdt", "sell", 1, "6490.25", "0.05");
        }
        AppHost.idle(1500);
        System.out.println("DETAIL texts2 " + texts(detail.getWindow().getDecorView()));
        com.quabevik.widget.klinechart.chart.BaseKChartAdapter a = (com.quabevik.widget.klinechart.chart.BaseKChartAdapter) get(chart, "adapter");
        com.quabevik.mvp.marketdetail.bean.KLineEntity last = a.getItem(a.getCount() - 1);
        System.out.println("KLINE count " + a.getCount() + " last " + last.Date + " " + last.Open + " " + last.High + " " + last.Low + " " + last.Close + " " + last.Volume + " ma5 " + last.MA5Price);
        detail.findViewById(R.id.iv_market_detail_optional).performClick();
        AppHost.idle(300);
        System.out.println("FAV " + com.quabevik.db.ExTickerDao.getTickerByCode("btc_usdt").getOptional() + " alpha " + detail.findViewById(R.id.iv_market_detail_optional).getAlpha());
        detail.findViewById(R.id.iv_market_detail_full).performClick();
        Activity full = AppHost.follow(app);
        AppHost.idle(2000);
        System.out.println("FULL " + full + " fin " + full.isFinishing() + " texts " + texts(full.getWindow().getDecorView()));
        Object fchart = full.findViewById(R.id.kchart_view);
        System.out.println("FULL KLINE count " + ((com.quabevik.widget.klinechart.chart.BaseKChartAdapter) get(fchart, "adapter")).getCount());
        full.findViewById(R.id.iv_market_detail_full_close).performClick();
        System.out.println("FULL fin " + full.isFinishing());
        detail.findViewById(R.id.tv_market_detail_buy).performClick();
        AppHost.idle(500);
        System.out.println("BUY fin " + detail.isFinishing() + " result " + shadowOf(detail).getResultCode() + " tab " + ((ViewPager) home.findViewById(R.id.vp_home_tab_page)).getCurrentItem());
        c.pause().stop().destroy();
    }

    @Test
    public void explore2() throws Exception {
        synchronized (exchange) { exchange.accounts.find("demo@quabevik.example").optional.add("eth_btc"); }
        signIn("demo@quabevik.example");
        ActivityController<HomeTabActivity> c = Robolectric.buildActivity(HomeTabActivity.class).setup();
        HomeTabActivity home = c.get();
        ViewPager vp = home.findViewById(R.id.vp_home_page);
        AppHost.idleUntil(() -> vp.getAdapter() != null, 10000);
        AppHost.idle(1000);
        System.out.println("PAGE " + vp.getCurrentItem());
        MarketFragment mf = (MarketFragment) ((android.support.v4.app.FragmentPagerAdapter) vp.getAdapter()).getItem(0);
        System.out.println("FAVROWS " + texts(mf.getView()));
        home.findViewById(R.id.iv_home_search).performClick();
        Activity search = AppHost.follow(app);
        AppHost.idle(300);
        ((android.widget.EditText) search.findViewById(R.id.et_search)).setText("ltc");
        AppHost.idle(300);
        RecyclerView list = search.findViewById(R.id.rv_search_list);
        System.out.println("SEARCH " + texts(list));
        list.getChildAt(0).findViewById(R.id.tv_item_search_optional).performClick();
        AppHost.idle(1000);
        System.out.println("SEARCH after add " + texts(list) + " server " + exchange.accounts.find("demo@quabevik.example").optional);
        list.getChildAt(0).performClick();
        Activity detail = AppHost.follow(app);
        AppHost.idle(1500);
        System.out.println("DETAIL " + ((TextView) detail.findViewById(R.id.tv_market_detail_title)).getText() + " alpha " + detail.findViewById(R.id.iv_market_detail_optional).getAlpha());
        detail.findViewById(R.id.iv_market_detail_optional).performClick();
        AppHost.idle(1000);
        System.out.println("DETAIL star " + detail.findViewById(R.id.iv_market_detail_optional).getAlpha() + " server " + exchange.accounts.find("demo@quabevik.example").optional);
        // period 1min
        View mi = detail.findViewById(R.id.mi_market_detail_tab_time_title);
        List<View> found = new ArrayList<>();
        find(mi, "1min", found);
        found.get(0).performClick();
        AppHost.idle(1500);
        Object chart = detail.findViewById(R.id.kchart_view);
        com.quabevik.widget.klinechart.chart.BaseKChartAdapter a = (com.quabevik.widget.klinechart.chart.BaseKChartAdapter) get(chart, "adapter");
        System.out.println("1min count " + a.getCount() + " date " + a.getItem(a.getCount()-1).Date + " pref " + com.quabevik.utils.SharedPreferencesUtil.getString("k_time", ""));
        found.clear();
        find(detail.findViewById(R.id.mi_market_detail_tab_index_title), "KDJ", found);
        found.get(0).performClick();
        System.out.println("sub " + get(chart, "subLine"));
        detail.findViewById(R.id.tv_market_detail_sell).performClick();
        AppHost.idle(600);
        System.out.println("SELL fin " + detail.isFinishing() + " result " + shadowOf(detail).getResultCode() + " trad " + com.quabevik.utils.SharedPreferencesUtil.getString("trad_ticker", ""));
        AppHost.returnResult(search, detail, 199);
        System.out.println("SEARCH fin " + search.isFinishing());
        c.pause().stop().destroy();
    }

    static void find(View v, String text, List<View> out) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) out.add(v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) find(((ViewGroup) v).getChildAt(i), text, out);
    }
}
