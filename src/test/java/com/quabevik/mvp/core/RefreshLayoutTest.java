package com.quabevik.mvp.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.quabevik.AppHost;
import com.quabevik.AppTest;
import com.quabevik.R;
import com.quabevik.bean.UserDO;
import com.quabevik.mvp.order.view.OrderActivity;
import com.quabevik.widget.smartrefresh.layout.SmartRefreshLayout;
import com.quabevik.widget.smartrefresh.layout.constant.RefreshState;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class RefreshLayoutTest extends AppTest {

    /** A finger from one height to another on the view, in ten moves. */
    private static void drag(View view, float fromY, float toY) {
        // Every event shares the down time t, so the layout reads them as one gesture; the moves
        // are 16 ms apart, about one frame each.
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, fromY, 0));
        for (int i = 1; i <= 10; i++) {
            // Step i puts the finger at fromY + (toY - fromY) * i / 10, so a drag from 100 to 130
            // moves 3 px per step.
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16, MotionEvent.ACTION_MOVE, x, fromY + (toY - fromY) * i / 10, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, x, toY, 0));
    }

    @Test
    public void pullDownReloadsAndPullUpAppendsTheDepositRecords() {
        UserDO user = signIn("demo@quabevik.example");
        for (int i = 1; i <= 12; i++) {
            exchange.assets.creditDeposit(user.getUid(), "usdt", String.valueOf(i), null);
        }
        ActivityController<OrderActivity> records = Robolectric.buildActivity(OrderActivity.class,
                new Intent(app, OrderActivity.class).putExtra("records", true)).setup();
        View page = records.get().findViewById(R.id.refresh_list);
        SmartRefreshLayout layout = (SmartRefreshLayout) page;
        RecyclerView list = page.findViewById(R.id.rv_order_manage_list);
        // There are 12 deposits, but the first page holds only 10 rows.
        AppHost.idleUntil(() -> list.getAdapter().getItemCount() == 10, 10000);

        // A short pull lets go before the header is out: nothing is asked.
        drag(layout, 100, 130);
        AppHost.idle(400);
        assertEquals(RefreshState.None, layout.getState());
        assertEquals(10, list.getAdapter().getItemCount());

        // Up at the end of the list: the next page is appended.
        list.scrollToPosition(9);
        AppHost.idle(100);
        // Loading more starts only once the list cannot scroll further down; before that, the drag
        // would just scroll the list.
        assertFalse(list.canScrollVertically(1));
        drag(layout, layout.getHeight() - 20, 20);
        // The state is read straight after the drag, before any idling lets the load finish and
        // reset it.
        assertEquals(RefreshState.LoadFinish, layout.getState());
        // The second page adds the remaining 2 deposits: 10 + 2 = 12.
        AppHost.idleUntil(() -> list.getAdapter().getItemCount() == 12, 10000);

        // Down at the top, after one more deposit: page 1 again, newest first.
        exchange.assets.creditDeposit(user.getUid(), "usdt", "13", null);
        list.scrollToPosition(0);
        AppHost.idle(400);
        drag(layout, 20, layout.getHeight() - 20);
        assertEquals(RefreshState.RefreshFinish, layout.getState());
        // A refresh replaces the rows instead of appending: 13 deposits exist, yet the list is
        // back to 10.
        AppHost.idleUntil(() -> list.getAdapter().getItemCount() == 10, 10000);
        records.pause().stop().destroy();
    }
}
