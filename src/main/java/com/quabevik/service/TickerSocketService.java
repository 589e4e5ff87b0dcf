package com.quabevik.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;
import android.util.SparseArray;

import com.quabevik.data.ApiServiceModule;
import com.quabevik.recevier.TickerReceiver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

/**
 * Keeps the quote sockets: one WebSocket to ApiServiceModule.TICKER_WEBSOCKET (read when it
 * connects) per page, opened by the first subscription of that page. MarketSocketPackUtils hands
 * it the frames of a page; every frame the socket receives is broadcast to the page's action
 * ({@link #actionFor}) for its TickerReceiver. The subscriptions in force are kept per page, so a
 * socket that drops is opened again and subscribes anew.
 */
public class TickerSocketService extends Service {
    private static final String TAG = "TickerSocketService";
    private static final long RECONNECT_DELAY = 3000;

    /**
     * Set in onCreate and cleared in onDestroy; while it is null, send queues frames in pending.
     */
    private static TickerSocketService instance;
    /** Frames handed over before the service was created: {page, family, frame}. */
    private static final List<Object[]> pending = new ArrayList<>();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final SparseArray<Page> pages = new SparseArray<>();
    private OkHttpClient client;

    /** One page's socket and the subscribe frames in force on it, by family (today, depth, ...). */
    private static final class Page {
        final int id;
        WebSocket socket;
        final Map<String, String> subscriptions = new LinkedHashMap<>();

        Page(int id) {
            this.id = id;
        }
    }

    /** The broadcast action of a page: home 1, detail 3, trade 4, assets 5. */
    public static String actionFor(int page) {
        switch (page) {
            case 3:
                return "com.ticker_detail";
            case 4:
                return "com.trad";
            case 5:
                return "com.asset";
            default:
                return "com.ticker";
        }
    }

    /**
     * Sends a frame on the page's socket (main thread).
     *
     * @param family    "today", "depth", "deals" or "kline"
     * @param kind      1 subscribe (kept and sent again after a reconnect), 0 unsubscribe (drops the
     *                  kept frame), 2 a one-off request
     */
    public static void send(int page, String family, int kind, String frame) {
        Runnable task = () -> {
            if (instance == null) {
                // Kept in order and replayed by onCreate, so a subscription made before the
                // service exists still takes effect.
                pending.add(new Object[]{page, family, kind, frame});
            } else {
                instance.deliver(page, family, kind, frame);
            }
        };
        // pages and pending are only touched on the main thread, which is why nothing is locked;
        // calls from other threads are posted.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            new Handler(Looper.getMainLooper()).post(task);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        client = new OkHttpClient.Builder().build();
        // Set before the replay, so the replayed frames reach deliver instead of going back into
        // pending.
        instance = this;
        List<Object[]> waiting = new ArrayList<>(pending);
        pending.clear();
        for (Object[] f : waiting) {
            deliver((Integer) f[0], (String) f[1], (Integer) f[2], (String) f[3]);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (instance == this) {
            instance = null;
        }
        // Drops posted broadcasts and pending reconnects; callbacks that still come in find
        // instance changed or page.socket null and do nothing.
        handler.removeCallbacksAndMessages(null);
        for (int i = 0; i < pages.size(); i++) {
            Page page = pages.valueAt(i);
            page.subscriptions.clear();
            if (page.socket != null) {
                page.socket.close(1000, null);
                page.socket = null;
            }
        }
    }

    private void deliver(int id, String family, int kind, String frame) {
        Page page = pages.get(id);
        if (page == null) {
            page = new Page(id);
            pages.put(id, page);
        }
        if (kind == 1) {
            // One frame per family: a second today subscribe replaces the first, and the
            // LinkedHashMap keeps the family's first place in the replay order.
            page.subscriptions.put(family, frame);
        } else if (kind == 0) {
            page.subscriptions.remove(family);
        }
        if (page.socket == null) {
            // An unsubscribe needs no socket; anything else opens one, which then subscribes.
            if (kind == 0) {
                // The kept frame is already removed, so the next connect will not subscribe it
                // again.
                return;
            }
            // connect sends every kept frame, including the one just put, so a subscribe returns
            // to avoid sending it twice; a request is not kept and is sent below.
            connect(page);
            if (kind == 1) {
                return;
            }
        }
        page.socket.send(frame);
    }

    /** Opens the page's socket and sends the subscriptions in force (queued until it is open). */
    private void connect(Page page) {
        Request request = new Request.Builder().url(ApiServiceModule.TICKER_WEBSOCKET).build();
        page.socket = client.newWebSocket(request, new Listener(page));
        for (String frame : page.subscriptions.values()) {
            page.socket.send(frame);
        }
    }

    private final class Listener extends WebSocketListener {
        private final Page page;

        Listener(Page page) {
            this.page = page;
        }

        @Override
        public void onMessage(WebSocket webSocket, String text) {
            handler.post(() -> {
                // Frames from a socket that was replaced or dropped are ignored; the check runs on
                // the main thread, where page.socket changes.
                if (page.socket != webSocket) {
                    return;
                }
                Intent intent = new Intent(actionFor(page.id));
                intent.putExtra(TickerReceiver.MESSAGE, text);
                sendBroadcast(intent);
            });
        }

        @Override
        public void onClosing(WebSocket webSocket, int code, String reason) {
            // Answers the server's close and reconnects from now instead of waiting for onClosed.
            webSocket.close(1000, null);
            handler.post(() -> dropped(webSocket));
        }

        @Override
        public void onFailure(WebSocket webSocket, Throwable t, Response response) {
            Log.e(TAG, "quote socket of page " + page.id + " failed: " + t);
            handler.post(() -> dropped(webSocket));
        }

        /** Forgets the socket and, while the page still has subscriptions, opens it again later. */
        private void dropped(WebSocket webSocket) {
            if (page.socket != webSocket) {
                return;
            }
            page.socket = null;
            // After 3000 ms, only while this service is alive, no new socket was opened meanwhile,
            // and something is still subscribed; unsubscribing every family during the delay stops
            // it.
            handler.postDelayed(() -> {
                if (instance == TickerSocketService.this && page.socket == null && !page.subscriptions.isEmpty()) {
                    connect(page);
                }
            }, RECONNECT_DELAY);
        }
    }
}
