package com.quabevik.mvp.trad;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.quabevik.AppHost;
import com.quabevik.R;
import com.quabevik.core.AppStatusManager;
import com.quabevik.mvp.hometab.view.HomeTabActivity;
import com.quabevik.mvp.splash.view.SplashActivity;
import com.quabevik.mvp.trad.view.TradFragment;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * The trade tab as the app reaches it: the splash screen stores the coin list and opens the tabs,
 * the bottom bar's trade entry shows the tab, whose socket subscription brings the order book.
 */
public final class TradTab {
    public final ActivityController<HomeTabActivity> home;
    public final TradFragment fragment;

    private TradTab(ActivityController<HomeTabActivity> home, TradFragment fragment) {
        this.home = home;
        this.fragment = fragment;
    }

    /** The home screen after the splash, still on its first tab. */
    public static ActivityController<HomeTabActivity> home(Application app) {
        // -1 makes the splash take its fresh-start path, which loads the coin list and then opens
        // home.
        AppStatusManager.getInstance().setAppStatus(-1);
        SplashActivity splash = AppHost.launch(SplashActivity.class, new Intent(app, SplashActivity.class));
        // The splash finishes only after it has started the home screen, whose intent is read
        // next.
        AppHost.idleUntil(splash::isFinishing, 10000);
        ActivityController<HomeTabActivity> home = Robolectric.buildActivity(HomeTabActivity.class,
                shadowOf(app).getNextStartedActivity()).setup();
        // Lets the first tab's initial posts run.
        AppHost.idle(200);
        return home;
    }

    public static TradTab of(ActivityController<HomeTabActivity> home) {
        // Only fragments already added are searched, and the call fails if the trade tab is not
        // among them.
        for (Fragment f : home.get().getSupportFragmentManager().getFragments()) {
            if (f instanceof TradFragment) {
                return new TradTab(home, (TradFragment) f);
            }
        }
        throw new AssertionError("no trade tab");
    }

    /** Opens the trade tab from the bottom bar and waits for the order book. */
    public static TradTab open(Application app) {
        ActivityController<HomeTabActivity> home = home(app);
        home.get().findViewById(R.id.rl_home_tab_trade).performClick();
        TradTab tab = of(home);
        tab.awaitBook();
        return tab;
    }

    public void awaitBook() {
        // A non-empty ask side means the socket's book has arrived. The extra 300 ms lets the rest
        // of that update settle.
        RecyclerView sells = view(R.id.rv_tard_sell_handicap);
        AppHost.idleUntil(() -> sells.getAdapter().getItemCount() > 0, 10000);
        AppHost.idle(300);
    }

    public <T extends View> T view(int id) {
        return fragment.getView().findViewById(id);
    }

    public String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    public EditText price() {
        // Child 1 of the add/sub widget is the price field. Child 2 is the "+" step used in
        // TradeTest.
        return (EditText) ((ViewGroup) view(R.id.ss_trad_horizontal_add_sub)).getChildAt(1);
    }

    /** Types the order and taps the button; waits for the server's answer (a toast). */
    public void order(String price, String amount) {
        // null leaves the price field alone, for market orders whose price field is hidden, while
        // "" clears it.
        if (price != null) {
            price().setText(price);
        }
        ((EditText) view(R.id.et_trad_amount)).setText(amount);
        submit();
    }

    public void submit() {
        // The toasts are cleared so the wait below sees only this submission's toast. The 500 ms
        // after it lets follow-up refreshes run.
        org.robolectric.shadows.ShadowToast.reset();
        click(view(R.id.tv_trad_horizontal_btn));
        AppHost.idleUntil(() -> org.robolectric.shadows.ShadowToast.getTextOfLatestToast() != null, 10000);
        AppHost.idle(500);
    }

    /** The texts of a list's rows ([price, amount] of a book side). */
    public List<String> rows(int listId) {
        List<String> rows = new ArrayList<>();
        RecyclerView list = view(listId);
        // Only rows laid out as children are read, each as its texts joined by spaces, e.g. "6490
        // 0.120000".
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(String.join(" ", texts(list.getChildAt(i))));
        }
        return rows;
    }

    public void close() {
        home.pause().stop().destroy();
    }

    /**
     * A click, then the main looper runs: ButterKnife's click listeners take no second click until
     * the frame after one has run.
     */
    public static void click(View view) {
        view.performClick();
        AppHost.idle(100);
    }

    /** A finger's tap (down and up) at x of the view. */
    public static void tap(View view, float x) {
        // Both events share the down time t. The up comes 50 ms later, at y 5 with no meta state.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 5, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, 5, 0));
    }

    /** Runs the main looper while drawing frames, so that animations (pages, drawers) end. */
    public static void frames(Activity activity, long millis) {
        View decor = activity.getWindow().getDecorView();
        // Bitmap.createBitmap rejects a zero size, so a decor that has not been laid out still
        // gets a 1×1 bitmap.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, decor.getWidth()), Math.max(1, decor.getHeight()), Bitmap.Config.ARGB_8888);
        // One frame is drawn per 20 ms of looper time, so 600 ms gives 30 draws.
        for (long t = 0; t < millis; t += 20) {
            AppHost.idle(20);
            decor.draw(new Canvas(bitmap));
        }
    }

    /** The content of the shown popup window holding a view of that id. */
    public static View popup(Activity activity, int id) {
        // Lets a popup that was just shown or dismissed settle. Windows that are registered but
        // detached are ignored, and null means no popup is shown.
        AppHost.idle(100);
        for (View window : ((ShadowWindowManagerImpl) Shadow.extract(activity.getWindowManager())).getViews()) {
            if (window.findViewById(id) != null && window.isAttachedToWindow()) {
                return window;
            }
        }
        return null;
    }

    /** The texts of the shown text views under the view (on screen or not). */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // A view that is gone or invisible hides its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return texts;
        }
        // Blank texts are dropped and the rest are trimmed, in depth-first order.
        if (view instanceof TextView && ((TextView) view).getText().toString().trim().length() > 0) {
            texts.add(((TextView) view).getText().toString().trim());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
