package com.quabevik.stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.List;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.RecordedRequest;

/** One request as a handler sees it: path parameters, query, headers, JSON body and the caller. */
public final class Req {
    public final Exchange exchange;
    public final RecordedRequest raw;
    /** The path without its leading "/", e.g. "user/api/user/login". */
    public final String path;
    private final Map<String, String> params;
    private JSONObject body;

    Req(Exchange exchange, RecordedRequest raw, String path, Map<String, String> params) {
        this.exchange = exchange;
        this.raw = raw;
        this.path = path;
        this.params = params;
    }

    /** A "{name}" segment of the route. */
    public String param(String name) {
        return params.get(name);
    }

    public String query(String name) {
        HttpUrl url = raw.getRequestUrl();
        return url == null ? null : url.queryParameter(name);
    }

    public List<String> queries(String name) {
        return raw.getRequestUrl().queryParameterValues(name);
    }

    public int queryInt(String name, int fallback) {
        String value = query(name);
        try {
            return value == null || value.isEmpty() ? fallback : Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    public String header(String name) {
        return raw.getHeader(name);
    }

    public byte[] bytes() {
        return raw.getBody().clone().readByteArray();
    }

    /** The JSON body (an empty object when there is none). */
    public JSONObject body() {
        if (body == null) {
            String text = raw.getBody().clone().readUtf8();
            body = text.trim().isEmpty() ? new JSONObject() : JSON.parseObject(text);
        }
        return body;
    }

    /** The account whose token the request carries, or null. */
    public Account user() {
        return exchange.accounts.byToken(header("authorization_token"));
    }

    /** The account whose token the request carries; refused with 3002 (login expired) without one. */
    public Account login() {
        Account account = user();
        if (account == null) {
            throw new ApiError("3002", 401, "login required");
        }
        return account;
    }
}
