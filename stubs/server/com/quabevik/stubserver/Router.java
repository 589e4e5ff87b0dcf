package com.quabevik.stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Routes each request by method and path. A path starts with its host group, as the app's
 * ReadCookiesInterceptor builds it: "user/", "platform/", "asset/", "rate/", "api/" (the domain
 * name host), followed by the ApiService path; "{name}" segments capture path parameters.
 * A handler returns the "data" of a success body, or a {@link Reply}; an {@link ApiError} it throws
 * becomes an error body.
 */
public final class Router extends Dispatcher {

    public interface Handler {
        Object handle(Req req) throws Exception;
    }

    public interface SocketHandler {
        WebSocketListener open(Req req);
    }

    private static final class Route {
        final String method;
        final String[] segments;
        final Object handler;

        Route(String method, String pattern, Object handler) {
            this.method = method;
            this.segments = pattern.split("/");
            this.handler = handler;
        }

        Map<String, String> match(String method, String[] path) {
            if (!this.method.equals(method) || path.length != segments.length) {
                return null;
            }
            Map<String, String> params = new LinkedHashMap<>();
            for (int i = 0; i < segments.length; i++) {
                if (segments[i].startsWith("{") && segments[i].endsWith("}")) {
                    params.put(segments[i].substring(1, segments[i].length() - 1), path[i]);
                } else if (!segments[i].equals(path[i])) {
                    return null;
                }
            }
            return params;
        }
    }

    private final Exchange exchange;
    private final List<Route> routes = new ArrayList<>();

    Router(Exchange exchange) {
        this.exchange = exchange;
    }

    public void get(String path, Handler handler) {
        routes.add(new Route("GET", path, handler));
    }

    public void post(String path, Handler handler) {
        routes.add(new Route("POST", path, handler));
    }

    public void put(String path, Handler handler) {
        routes.add(new Route("PUT", path, handler));
    }

    public void delete(String path, Handler handler) {
        routes.add(new Route("DELETE", path, handler));
    }

    /** A WebSocket endpoint: the upgrade request on this path gets the handler's listener. */
    public void socket(String path, SocketHandler handler) {
        routes.add(new Route("SOCKET", path, handler));
    }

    @Override
    public MockResponse dispatch(RecordedRequest request) {
        String path = request.getRequestUrl().encodedPath();
        while (path.startsWith("/")) {
            path = path.substring(1);
        }
        while (path.endsWith("/")) {
            path = path.substring(0, path.length() - 1);
        }
        boolean upgrade = "websocket".equalsIgnoreCase(request.getHeader("Upgrade"));
        String method = upgrade ? "SOCKET" : request.getMethod();
        String[] segments = path.split("/");
        for (Route route : routes) {
            Map<String, String> params = route.match(method, segments);
            if (params == null) {
                continue;
            }
            Req req = new Req(exchange, request, path, params);
            if (upgrade) {
                return new MockResponse().withWebSocketUpgrade(((SocketHandler) route.handler).open(req));
            }
            try {
                Object result;
                synchronized (exchange) {
                    result = ((Handler) route.handler).handle(req);
                }
                if (result instanceof Reply) {
                    return ((Reply) result).response;
                }
                return json(200, Reply.success(result));
            } catch (ApiError e) {
                return error(e.status, e.code, e.getMessage());
            } catch (Exception e) {
                e.printStackTrace();
                return error(500, "5001", String.valueOf(e));
            }
        }
        return error(404, "ME04", "no route for " + request.getMethod() + " " + path);
    }

    static MockResponse json(int status, Object body) {
        return new MockResponse().setResponseCode(status)
                .setHeader("Content-Type", "application/json; charset=utf-8")
                .setBody(JSON.toJSONString(body, SerializerFeature.WriteMapNullValue,
                        SerializerFeature.DisableCircularReferenceDetect));
    }

    static MockResponse error(int status, String code, String message) {
        JSONObject body = new JSONObject();
        body.put("code", code);
        body.put("message", message);
        return json(status, body);
    }

    /** A response that a handler builds whole, instead of the usual {"code":"0","data":...}. */
    public static final class Reply {
        final MockResponse response;

        private Reply(MockResponse response) {
            this.response = response;
        }

        static JSONObject success(Object data) {
            JSONObject body = new JSONObject(true);
            body.put("code", "0");
            body.put("success", true);
            body.put("message", "success");
            body.put("data", data);
            return body;
        }

        /** The given object is the whole JSON body. */
        public static Reply body(Object body) {
            return new Reply(json(200, body));
        }

        public static Reply raw(MockResponse response) {
            return new Reply(response);
        }
    }
}
