package com.quabevik.stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;

import okhttp3.mockwebserver.MockResponse;
import okio.Buffer;

/**
 * The hosts' own endpoints: the service addresses (availableUrl), the coin list, the fiat rate
 * table, the app version check with its package download, and the web tab's page.
 */
final class HostRoutes {
    private HostRoutes() {
    }

    static void register(Router router, Exchange x) {
        router.get("api/public/v1/availableUrl", req -> {
            String http = x.baseUrl();
            String ws = "ws" + http.substring("http".length());
            JSONObject data = new JSONObject(true);
            data.put("asset", http + "asset");
            data.put("platform", http + "platform");
            data.put("user", http + "user");
            data.put("notify", ws + "notify");
            data.put("quote", ws + "quote");
            data.put("api", http + "rate");
            return data;
        });

        router.get("asset/api/coin/coinMarketDecimal", req -> {
            Account user = req.user();
            JSONArray list = new JSONArray();
            for (Markets.Pair p : x.markets.pairs()) {
                JSONObject c = p.config;
                JSONObject t = new JSONObject(true);
                t.put("id", p.id);
                t.put("amount_decimal", c.getString("amount_decimal"));
                t.put("base_id", p.base.id);
                t.put("coin_market_alias", p.alias);
                t.put("coin_market_code", p.code);
                t.put("create_time", 0);
                t.put("end_time", 0);
                t.put("fee_decimal", "8");
                t.put("maker_fee", c.getDoubleValue("maker_fee"));
                t.put("max_amount", c.getDoubleValue("max_amount"));
                t.put("min_amount", c.getDoubleValue("min_amount"));
                t.put("money_decimal", c.getString("money_decimal"));
                t.put("optional", user != null && user.optional.contains(p.code) ? 1 : 0);
                t.put("quote_id", p.quote.id);
                t.put("start_time", 0);
                t.put("status", 1);
                t.put("taker_fee", c.getDoubleValue("taker_fee"));
                t.put("type", c.getIntValue("type"));
                t.put("weight", c.getIntValue("weight"));
                t.put("is_show", 1);
                t.put("depth_merge", c.getString("depth_merge"));
                t.put("depth_limit", c.getString("depth_limit"));
                t.put("is_coming", 0);
                list.add(t);
            }
            return list;
        });

        router.get("rate/public/v1/rate", req -> rates(x));

        router.post("platform/api/checkappversion", req -> {
            Release release = x.release;
            String asked = req.body().getString("version_number");
            JSONObject data = new JSONObject(true);
            data.put("is_new_version", compareVersions(asked, release.versionNumber()) >= 0);
            data.put("version_number", release.versionNumber());
            data.put("description", release.description());
            data.put("is_update", release.isUpdate());
            data.put("download", x.baseUrl() + "platform/download/" + release.fileName());
            return data;
        });

        // The package that checkappversion's download URL names (only the release offered now).
        router.get("platform/download/{file}", req -> {
            if (!x.release.fileName().equals(req.param("file"))) {
                throw new ApiError("ME04", 404, "no such file");
            }
            return Router.Reply.raw(new MockResponse().setResponseCode(200)
                    .setHeader("Content-Type", "application/vnd.android.package-archive")
                    .setBody(new Buffer().write(x.release.packageBytes())));
        });

        // The web tab's page (WebFragment: PLATFORM_URL + "page/discover"), from seed.json's
        // "pages", with the listed markets and their last prices.
        router.get("platform/page/{name}", req -> {
            JSONObject pages = x.seed.getJSONObject("pages");
            JSONObject page = pages == null ? null : pages.getJSONObject(req.param("name"));
            if (page == null) {
                throw new ApiError("ME04", 404, "no such page");
            }
            return Router.Reply.raw(new MockResponse().setResponseCode(200)
                    .setHeader("Content-Type", "text/html; charset=utf-8")
                    .setBody(page(x, page)));
        });
    }

    /** An HTML page: the seeded title, intro and sections, then the markets with last prices. */
    static String page(Exchange x, JSONObject page) {
        StringBuilder html = new StringBuilder();
        html.append("<!DOCTYPE html><html><head><meta charset=\"utf-8\">")
                .append("<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">")
                .append("<title>").append(escape(page.getString("title"))).append("</title></head><body>")
                .append("<h1>").append(escape(page.getString("title"))).append("</h1>")
                .append("<p>").append(escape(page.getString("intro"))).append("</p>");
        JSONArray sections = page.getJSONArray("sections");
        for (int i = 0; sections != null && i < sections.size(); i++) {
            JSONObject section = sections.getJSONObject(i);
            html.append("<h2>").append(escape(section.getString("heading"))).append("</h2>")
                    .append("<p>").append(escape(section.getString("text"))).append("</p>");
        }
        html.append("<h2>").append(escape(page.getString("markets_heading"))).append("</h2><ul>");
        for (Markets.Pair p : x.markets.pairs()) {
            BigDecimal last = x.markets.last(p).setScale(p.moneyDecimal(), RoundingMode.HALF_UP);
            html.append("<li>").append(escape(p.base.alias + "/" + p.quote.alias)).append(" ")
                    .append(last.toPlainString()).append("</li>");
        }
        return html.append("</ul></body></html>").toString();
    }

    static String escape(String text) {
        if (text == null) {
            return "";
        }
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    /**
     * "COIN_FIAT" -> price of one coin in that fiat, as text: the coin's USDT price (through its
     * USDT market, or its BTC market times BTC's USDT price) times the fiat's seeded USD rate.
     */
    static JSONObject rates(Exchange x) {
        JSONObject fiat = x.seed.getJSONObject("fiat");
        JSONObject data = new JSONObject(true);
        for (Markets.Coin coin : x.markets.coins()) {
            BigDecimal usd = usdPrice(x, coin);
            for (String f : fiat.keySet()) {
                BigDecimal value = usd.multiply(fiat.getBigDecimal(f)).setScale(8, RoundingMode.HALF_UP);
                data.put(coin.alias + "_" + f, value.stripTrailingZeros().toPlainString());
            }
        }
        return data;
    }

    static BigDecimal usdPrice(Exchange x, Markets.Coin coin) {
        if ("usdt".equals(coin.code)) {
            return BigDecimal.ONE;
        }
        Markets.Pair direct = x.markets.pair(coin.code + "_usdt");
        if (direct != null) {
            return x.markets.last(direct);
        }
        Markets.Pair viaBtc = x.markets.pair(coin.code + "_btc");
        Markets.Pair btc = x.markets.pair("btc_usdt");
        if (viaBtc != null && btc != null) {
            return x.markets.last(viaBtc).multiply(x.markets.last(btc));
        }
        return BigDecimal.ZERO;
    }

    /** Compares dotted version numbers part by part; a missing part counts as 0. */
    static int compareVersions(String a, String b) {
        String[] pa = String.valueOf(a).split("\\.");
        String[] pb = String.valueOf(b).split("\\.");
        for (int i = 0; i < Math.max(pa.length, pb.length); i++) {
            int va = i < pa.length ? parse(pa[i]) : 0;
            int vb = i < pb.length ? parse(pb[i]) : 0;
            if (va != vb) {
                return Integer.compare(va, vb);
            }
        }
        return 0;
    }

    private static int parse(String s) {
        try {
            return Integer.parseInt(s.replaceAll("[^0-9]", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
