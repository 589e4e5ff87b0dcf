package com.quabevik.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;

import com.quabevik.data.ApiServiceModule;
import com.quintar.IMarketAidlInterface;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

/**
 * Keeps the logged-in user's order socket (ApiServiceModule.ORDER_WEBSOCKET + "token=" + token),
 * over which the server pushes changes of the user's orders ("channel":"user.order"). Started
 * with the application and bound by it (and by the C2C screens); the binder's bindToken opens the
 * socket again for each new token and closes it on logout (null token), send writes a frame
 * (the C2C screens' pings).
 */
public class OrderSocketService extends Service {

    private static final String TAG = "OrderSocketService";

    /**
     * A read timeout of 0 turns OkHttp's read timeout off, so a socket that stays quiet between
     * order pushes is not closed for it.
     */
    private final OkHttpClient client = new OkHttpClient.Builder()
            .readTimeout(0, TimeUnit.MILLISECONDS)
            .build();

    private WebSocket webSocket;
    private String token;

    private final IMarketAidlInterface.Stub binder = new IMarketAidlInterface.Stub() {
        @Override
        public void bindToken(String token) {
            connect(token);
        }

        @Override
        public void send(String json, int type) {
            OrderSocketService.this.send(json);
        }
    };

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // After a kill the system recreates the service with an empty token and no socket, until
        // bindToken is called again.
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    /** Closes the current socket and, with a token, opens one for it. */
    private synchronized void connect(String newToken) {
        // Closing first keeps at most one socket open; the same token again still replaces the
        // socket.
        close();
        // Stored even when empty, so a send after logout finds no token and opens nothing.
        token = newToken;
        if (TextUtils.isEmpty(newToken)) {
            return;
        }
        Request request = new Request.Builder()
                .url(ApiServiceModule.ORDER_WEBSOCKET + "token=" + newToken)
                .build();
        webSocket = client.newWebSocket(request, new Listener());
    }

    private synchronized void send(String json) {
        if (webSocket == null) {
            // The socket was lost: open it again for the token it had; the frame is dropped.
            if (!TextUtils.isEmpty(token)) {
                connect(token);
            }
            return;
        }
        webSocket.send(json);
    }

    private synchronized void close() {
        if (webSocket != null) {
            webSocket.close(1000, null);
            webSocket = null;
        }
    }

    private synchronized void lost(WebSocket socket) {
        // Only callbacks of the current socket clear it: a late onClosed or onFailure of a socket
        // that connect already replaced would otherwise drop the new one.
        if (webSocket == socket) {
            webSocket = null;
        }
    }

    @Override
    public void onDestroy() {
        close();
        super.onDestroy();
    }

    private class Listener extends WebSocketListener {
        @Override
        public void onMessage(WebSocket socket, String text) {
            // Pushed order frames are only logged here.
            Log.d(TAG, text);
        }

        @Override
        public void onClosed(WebSocket socket, int code, String reason) {
            lost(socket);
        }

        @Override
        public void onFailure(WebSocket socket, Throwable t, Response response) {
            Log.w(TAG, "order socket failed: " + t);
            lost(socket);
        }
    }
}
