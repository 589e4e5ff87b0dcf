package com.quabevik.task;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;

/**
 * The 60-second countdown before a verification code may be sent again. One countdown runs at a
 * time, for the one listener set last; it ticks on the main thread, first with 60 and then once a
 * second down to 0. The type picks the listener method: 0 upDateView (register), 1
 * upDateForgetPwdView (forgotten password), 2 upDateActivateView (activation), 3
 * upDateBindPhoneView (binding a phone).
 */
public class SecondTask {

    public static final int SECONDS = 60;

    public interface SecondListener {
        void upDateView(int count);

        void upDateActivateView(int count);

        void upDateForgetPwdView(int count);

        void upDateBindPhoneView(int count);
    }

    private static Handler handler;
    private static SecondListener listener;
    private static Runnable tick;

    public static void setListener(SecondListener secondListener) {
        listener = secondListener;
    }

    /** Starts the countdown of the given type, ending one still running. */
    public static void startTask(final int type) {
        if (handler == null || handler.getLooper() != Looper.getMainLooper()) {
            handler = new Handler(Looper.getMainLooper());
        }
        final Handler h = handler;
        // Ends the earlier countdown; its listener gets no further ticks.
        if (tick != null) {
            h.removeCallbacks(tick);
        }
        tick = new Runnable() {
            // Each countdown keeps its own count: 61 ticks, 60 at once and 0 after 60 seconds.
            private int count = SECONDS;

            @Override
            public void run() {
                deliver(type, count);
                if (count > 0) {
                    count--;
                    h.postDelayed(this, 1000);
                } else if (tick == this) {
                    tick = null;
                }
            }
        };
        // On the main thread the tick with 60 is delivered before startTask returns; elsewhere it
        // is posted.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            tick.run();
        } else {
            h.post(tick);
        }
    }

    private static void deliver(int type, int count) {
        // Read at every tick, so setListener moves a running countdown to the new screen; the type
        // stays as started.
        SecondListener l = listener;
        // A screen that is gone (a fragment without its views, a destroyed activity) gets no more
        // ticks.
        if (l == null || l instanceof Fragment && ((Fragment) l).getView() == null
                || l instanceof Activity && ((Activity) l).isDestroyed()) {
            return;
        }
        switch (type) {
            case 0:
                l.upDateView(count);
                break;
            case 1:
                l.upDateForgetPwdView(count);
                break;
            case 2:
                l.upDateActivateView(count);
                break;
            case 3:
                l.upDateBindPhoneView(count);
                break;
            default:
                break;
        }
    }
}
