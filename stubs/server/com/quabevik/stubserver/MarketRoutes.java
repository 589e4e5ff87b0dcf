package com.quabevik.stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

import okhttp3.mockwebserver.MockResponse;
import okio.Buffer;

/**
 * The Market area's endpoints: the home banners and notices (the exchange's own content, from the
 * seed file) with the banner images, the coins' descriptions, the user's favourite pairs
 * (Account.optional) and the quote socket ({@link Quotes}).
 */
final class MarketRoutes {
    private MarketRoutes() {
    }

    static void register(Router router, Exchange exchange) {
        new Quotes(exchange).register(router);

        // countryId: the app's language index (0 zh, 1 en, 2 tw, 3 ja).
        router.get("platform/api/banner/{countryId}", req -> {
            JSONArray list = new JSONArray();
            for (JSONObject b : content(exchange, "banners", req.param("countryId"))) {
                JSONObject banner = new JSONObject(true);
                banner.put("id", b.getIntValue("id"));
                banner.put("title", b.getString("title"));
                banner.put("url", exchange.baseUrl() + "platform/banner/" + b.getIntValue("id") + ".png");
                banner.put("link", b.getString("link"));
                list.add(banner);
            }
            return list;
        });

        router.get("platform/api/notice/{countryId}", req -> {
            JSONArray list = new JSONArray();
            for (JSONObject n : content(exchange, "notices", req.param("countryId"))) {
                JSONObject notice = new JSONObject(true);
                notice.put("id", n.getIntValue("id"));
                notice.put("title", n.getString("title"));
                notice.put("link", n.getString("link"));
                notice.put("create_time", n.getLongValue("create_time"));
                list.add(notice);
            }
            return list;
        });

        // A banner's picture: a plain panel in the banner's colour.
        router.get("platform/banner/{file}", req -> {
            String file = req.param("file");
            JSONArray banners = exchange.seed.getJSONArray("banners");
            for (int i = 0; banners != null && i < banners.size(); i++) {
                JSONObject b = banners.getJSONObject(i);
                if ((b.getIntValue("id") + ".png").equals(file)) {
                    int rgb = Integer.parseInt(b.getString("color").substring(1), 16);
                    return Router.Reply.raw(new MockResponse().setResponseCode(200)
                            .setHeader("Content-Type", "image/png")
                            .setBody(new Buffer().write(solidPng(690, 280, rgb))));
                }
            }
            throw new ApiError("AS04", 404, "no banner " + file);
        });

        // coin: the base coin's code in lower case, e.g. "btc".
        router.get("asset/api/coin/coinBase/{coin}", req -> {
            Markets.Coin coin = exchange.markets.coin(req.param("coin"));
            JSONObject info = exchange.seed.getJSONObject("coin_info");
            JSONObject about = coin == null || info == null ? null : info.getJSONObject(coin.code);
            if (about == null) {
                throw new ApiError("AS04", 404, "unknown coin " + req.param("coin"));
            }
            JSONObject data = new JSONObject(true);
            data.put("coin_name", coin.name);
            data.put("coin_alias_code", coin.alias);
            data.put("coin_introduction", about.getString("introduction"));
            data.put("issue_time", about.getLongValue("issue_time"));
            data.put("total_amount", about.getString("total_amount"));
            data.put("circulation", about.getString("circulation"));
            data.put("token_price", about.getString("token_price"));
            data.put("white_paper", about.getString("white_paper"));
            data.put("official_website", about.getString("official_website"));
            data.put("block_explorer", about.getString("block_explorer"));
            return data;
        });

        // Favourites (OptionalDTO: user_id, coin_market_id, coin_market_code).
        router.post("asset/api/optional", req -> {
            Account account = req.login();
            JSONObject body = req.body();
            Markets.Pair pair = exchange.markets.pair(body.getString("coin_market_code"));
            if (pair == null && body.getString("coin_market_id") != null) {
                try {
                    pair = exchange.markets.pair(Integer.parseInt(body.getString("coin_market_id")));
                } catch (NumberFormatException ignored) {
                    // neither names a pair
                }
            }
            if (pair == null) {
                throw new ApiError("AS04", "unknown market");
            }
            account.optional.add(pair.code);
            return null;
        });

        router.delete("asset/api/optional/{code}", req -> {
            Account account = req.login();
            Markets.Pair pair = exchange.markets.pair(req.param("code"));
            if (pair == null) {
                throw new ApiError("AS04", "unknown market");
            }
            account.optional.remove(pair.code);
            return null;
        });

        router.get("asset/api/optional/list", req -> {
            Account account = req.login();
            JSONArray list = new JSONArray();
            for (String code : account.optional) {
                Markets.Pair pair = exchange.markets.pair(code);
                if (pair == null) {
                    continue;
                }
                JSONObject o = new JSONObject(true);
                o.put("id", pair.id);
                o.put("user_id", account.uid);
                o.put("coin_market_id", pair.id);
                o.put("coin_market_code", pair.code);
                o.put("coin_market_alias", pair.alias);
                list.add(o);
            }
            return list;
        });
    }

    /** The seed entries of a kind ("banners", "notices") meant for the language index. */
    private static java.util.List<JSONObject> content(Exchange exchange, String kind, String countryId) {
        java.util.List<JSONObject> list = new java.util.ArrayList<>();
        JSONArray all = exchange.seed.getJSONArray(kind);
        for (int i = 0; all != null && i < all.size(); i++) {
            JSONObject entry = all.getJSONObject(i);
            JSONArray countries = entry.getJSONArray("countries");
            if (countries == null || countries.isEmpty() || countries.toJavaList(String.class).contains(countryId)) {
                list.add(entry);
            }
        }
        return list;
    }

    /** A PNG of one colour (RGB). */
    static byte[] solidPng(int width, int height, int rgb) {
        byte[] row = new byte[1 + width * 3];
        for (int x = 0; x < width; x++) {
            row[1 + x * 3] = (byte) (rgb >> 16);
            row[2 + x * 3] = (byte) (rgb >> 8);
            row[3 + x * 3] = (byte) rgb;
        }
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < height; y++) {
            raw.write(row, 0, row.length);
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw.toByteArray());
        deflater.finish();
        ByteArrayOutputStream compressed = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        while (!deflater.finished()) {
            compressed.write(buffer, 0, deflater.deflate(buffer));
        }
        deflater.end();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'}, 0, 8);
        ByteBuffer header = ByteBuffer.allocate(13).putInt(width).putInt(height).put((byte) 8).put((byte) 2)
                .put((byte) 0).put((byte) 0).put((byte) 0);
        chunk(png, "IHDR", header.array());
        chunk(png, "IDAT", compressed.toByteArray());
        chunk(png, "IEND", new byte[0]);
        return png.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] typeBytes = type.getBytes(java.nio.charset.StandardCharsets.US_ASCII);
        out.write(ByteBuffer.allocate(4).putInt(data.length).array(), 0, 4);
        out.write(typeBytes, 0, 4);
        out.write(data, 0, data.length);
        CRC32 crc = new CRC32();
        crc.update(typeBytes);
        crc.update(data);
        out.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array(), 0, 4);
    }
}
