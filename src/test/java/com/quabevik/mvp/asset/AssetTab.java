package com.quabevik.mvp.asset;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.quabevik.AppHost;
import com.quabevik.R;
import com.quabevik.core.AppStatusManager;
import com.quabevik.mvp.asset.view.AssetFragment;
import com.quabevik.mvp.hometab.view.HomeTabActivity;
import com.quabevik.mvp.splash.view.SplashActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * The asset tab as the app hosts it: the splash screen stores the coin list and opens the tabs,
 * and the bottom bar's asset entry shows the tab (its setUserVisibleHint loads the balances).
 */
public final class AssetTab {
    /**
     * Kept so the test can close the home screen with the tab.
     */
    public final ActivityController<HomeTabActivity> home;
    public final AssetFragment fragment;

    private AssetTab(ActivityController<HomeTabActivity> home, AssetFragment fragment) {
        this.home = home;
        this.fragment = fragment;
    }

    public static AssetTab open(Application app) {
        AppStatusManager.getInstance().setAppStatus(-1);
        SplashActivity splash = AppHost.launch(SplashActivity.class, new Intent(app, SplashActivity.class));
        // The splash finishes once it has stored the coin list and asked for the tabs.
        AppHost.idleUntil(splash::isFinishing, 10000);
        Intent next = shadowOf(app).getNextStartedActivity();
        // The tabs screen is built from the splash's intent, so the test holds its controller.
        ActivityController<HomeTabActivity> home = Robolectric.buildActivity(HomeTabActivity.class, next).setup();
        AppHost.idle(200);
        // Showing the asset tab is what makes it load the balances.
        home.get().findViewById(R.id.rl_home_tab_assets).performClick();
        for (Fragment f : home.get().getSupportFragmentManager().getFragments()) {
            if (f instanceof AssetFragment) {
                return new AssetTab(home, (AssetFragment) f);
            }
        }
        throw new AssertionError("no asset tab");
    }

    /** Opens the tab signed in and waits for the coin list and the tickers' window to pass. */
    public static AssetTab openLoaded(Application app) {
        AssetTab tab = open(app);
        // The adapter stays null until the coin list arrives.
        AppHost.idleUntil(() -> tab.list().getExpandableListAdapter() != null
                && tab.list().getExpandableListAdapter().getGroupCount() > 0, 10000);
        AppHost.idle(1600);
        return tab;
    }

    public <T extends View> T view(int id) {
        return fragment.getView().findViewById(id);
    }

    public ExpandableListView list() {
        return view(R.id.elv_asset_list);
    }

    /** The coin names of the list's groups, in order. */
    public String names() {
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < list().getExpandableListAdapter().getGroupCount(); i++) {
            // Comma-joined with no spaces, e.g. "USDT,BTC,EOS".
            names.append(names.length() == 0 ? "" : ",").append(name(i));
        }
        return names.toString();
    }

    private String name(int group) {
        // A fresh group view, so names of rows off screen can be read too.
        View row = list().getExpandableListAdapter().getGroupView(group, false, null, list());
        return ((TextView) row.findViewById(R.id.tv_group_name)).getText().toString();
    }

    /** The group row of the coin as it is on screen (the list scrolled to it). */
    public View row(String coin) {
        int group = group(coin);
        list().setSelectedGroup(group);
        AppHost.idle(100);
        // getChildAt counts only rows on screen, hence the flat position less the first visible
        // one.
        return list().getChildAt(list().getFlatListPosition(ExpandableListView.getPackedPositionForGroup(group))
                - list().getFirstVisiblePosition());
    }

    /** A tap on the coin's row, which opens its bar of deposit, withdraw and trade buttons. */
    public View expand(String coin) {
        int group = group(coin);
        int flat = list().getFlatListPosition(ExpandableListView.getPackedPositionForGroup(group));
        list().performItemClick(row(coin), flat, group);
        AppHost.idle(100);
        // Child 0 of the group is the button bar the tap opened.
        View bar = list().getChildAt(list().getFlatListPosition(ExpandableListView.getPackedPositionForChild(group, 0))
                - list().getFirstVisiblePosition());
        assertNotNull(bar.findViewById(R.id.bt_asset_deposit));
        return bar;
    }

    private int group(String coin) {
        for (int i = 0; i < list().getExpandableListAdapter().getGroupCount(); i++) {
            if (coin.equals(name(i))) {
                return i;
            }
        }
        // The message lists the names present, to show what the list held.
        throw new AssertionError("no row " + coin + " in " + names());
    }

    /**
     * A tap, then the main looper runs: a ButterKnife click listener ignores every tap until the
     * looper has run the post that enables it again (shared by all its listeners).
     */
    public static void click(View view) {
        view.performClick();
        AppHost.idle(60);
    }

    public static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    public void close() {
        home.pause().stop().destroy();
    }
}
