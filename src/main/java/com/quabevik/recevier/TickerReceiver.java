package com.quabevik.recevier;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Hands the quote socket frames that TickerSocketService broadcasts (the text under {@link #MESSAGE})
 * to the page's listener. Each page registers one for its own action.
 */
public class TickerReceiver extends BroadcastReceiver {
    /** The intent extra holding one frame's text. */
    public static final String MESSAGE = "message";

    private TickerListener tickerListener;

    public TickerReceiver() {
    }

    public void setTickerListener(TickerListener tickerListener) {
        this.tickerListener = tickerListener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String message = intent.getStringExtra(MESSAGE);
        // A frame that arrives before a listener is set, or an intent without the extra, is
        // dropped rather than passed on as null.
        if (tickerListener != null && message != null) {
            tickerListener.onReceive(message);
        }
    }

    public interface TickerListener {
        void onReceive(String message);
    }
}
