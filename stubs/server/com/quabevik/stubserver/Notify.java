package com.quabevik.stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

/**
 * The order socket (notify/websocket?token=...): answers "server.ping" and carries pushes for a
 * user, e.g. {"channel":"user.order", ...} when one of the user's orders changes.
 */
public final class Notify {
    private final Exchange exchange;
    private final Map<Integer, List<WebSocket>> sockets = new ConcurrentHashMap<>();

    Notify(Exchange exchange) {
        this.exchange = exchange;
    }

    void register(Router router) {
        router.socket("notify/websocket", req -> {
            Account account;
            synchronized (exchange) {
                account = exchange.accounts.byToken(req.query("token"));
            }
            final int uid = account == null ? 0 : account.uid;
            return new WebSocketListener() {
                @Override
                public void onOpen(WebSocket webSocket, Response response) {
                    sockets.computeIfAbsent(uid, k -> new CopyOnWriteArrayList<>()).add(webSocket);
                }

                @Override
                public void onMessage(WebSocket webSocket, String text) {
                    JSONObject msg = JSON.parseObject(text);
                    JSONObject reply = new JSONObject(true);
                    reply.put("id", msg.get("id"));
                    if ("server.ping".equals(msg.getString("method"))) {
                        reply.put("result", "pong");
                        reply.put("error", null);
                    } else {
                        reply.put("result", null);
                        reply.put("error", "unknown method " + msg.getString("method"));
                    }
                    webSocket.send(JSON.toJSONString(reply, com.alibaba.fastjson.serializer.SerializerFeature.WriteMapNullValue));
                }

                @Override
                public void onClosing(WebSocket webSocket, int code, String reason) {
                    drop(uid, webSocket);
                    webSocket.close(1000, null);
                }

                @Override
                public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                    drop(uid, webSocket);
                }
            };
        });
    }

    private void drop(int uid, WebSocket webSocket) {
        List<WebSocket> list = sockets.get(uid);
        if (list != null) {
            list.remove(webSocket);
        }
    }

    /** Sends the message to every order socket the user has open. */
    public void push(int uid, JSONObject message) {
        List<WebSocket> list = sockets.get(uid);
        if (list == null) {
            return;
        }
        for (WebSocket socket : new ArrayList<>(list)) {
            socket.send(message.toJSONString());
        }
    }
}
