package com.quabevik.stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

import okhttp3.mockwebserver.MockResponse;
import okio.Buffer;

/**
 * The C2C area's endpoints (state and rules in {@link C2c}): the coin strip and payment types,
 * ads (publish, list by side, pause, resume, withdraw), orders taken from ads with their life
 * cycle (cancel, pay, release, appeal, the counterpart's phone), notices, payment methods, the C2C
 * profile and fund password, and transfers between the spot and the C2C wallet. Every handler
 * first cancels the unpaid orders whose time is over. api/c2c/balance (assets) and
 * api/c2c/assetFlows (mine) are served elsewhere; transfers and releases record their flows
 * through {@link Mine#recordC2cFlow}.
 */
final class C2cRoutes {
    private static final int PAGE_SIZE = 10;

    private C2cRoutes() {
    }

    static void register(Router router, Exchange x) {
        C2c c2c = x.c2c;

        // ---------------------------------------------------------------- market data

        // [{assetId, symbol, close (reference price in the fiat), min_amount, max_amount}]
        router.get("asset/api/c2c/trade/ticker", req -> {
            c2c.sweep();
            JSONArray list = new JSONArray();
            for (C2c.CoinRule rule : c2c.coins.values()) {
                JSONObject t = new JSONObject(true);
                t.put("assetId", rule.coin.id);
                t.put("symbol", rule.coin.alias);
                t.put("close", c2c.referencePrice(rule.coin).doubleValue());
                t.put("min_amount", rule.minAmount.doubleValue());
                t.put("max_amount", rule.maxAmount.doubleValue());
                list.add(t);
            }
            return list;
        });

        // [{id, pay_type, cn_desc, en_desc, logo_url}]
        router.get("asset/api/c2c/getPayTypes", req -> {
            c2c.sweep();
            JSONArray list = new JSONArray();
            for (C2c.PayType p : c2c.payTypes.values()) {
                JSONObject t = new JSONObject(true);
                t.put("id", p.id);
                t.put("pay_type", p.code);
                t.put("cn_desc", p.cnDesc);
                t.put("en_desc", p.enDesc);
                t.put("logo_url", x.baseUrl() + "c2c/logo/" + p.code + ".png");
                list.add(t);
            }
            return list;
        });

        // The payment types' logos: a small square of the seeded colour.
        router.get("c2c/logo/{name}", req -> {
            String name = req.param("name").replace(".png", "");
            for (C2c.PayType p : c2c.payTypes.values()) {
                if (p.code.equals(name)) {
                    Buffer body = new Buffer().write(png(p.color));
                    return Router.Reply.raw(new MockResponse().setResponseCode(200)
                            .setHeader("Content-Type", "image/png").setBody(body));
                }
            }
            throw new ApiError("ME04", 404, "no logo " + name);
        });

        // Ads of one side that can be taken: side, page, pageSize, assetId, currency, maxPrice, payType.
        router.get("asset/api/c2c/trade/list", req -> {
            c2c.sweep();
            String side = req.query("side");
            int assetId = req.queryInt("assetId", 0);
            String currency = req.query("currency");
            BigDecimal maxPrice = decimal(req.query("maxPrice"), false);
            Integer payType = req.query("payType") == null || req.query("payType").isEmpty() ? null : req.queryInt("payType", 0);
            List<C2c.Ad> found = new ArrayList<>();
            for (C2c.Ad ad : c2c.ads.values()) {
                if (!ad.side.equalsIgnoreCase(String.valueOf(side)) || !"TRADING".equals(ad.status)
                        || ad.remaining().signum() <= 0
                        || (assetId != 0 && ad.coin.id != assetId)
                        || (currency != null && !currency.isEmpty() && !ad.currency.equalsIgnoreCase(currency))
                        || (maxPrice != null && ad.price.compareTo(maxPrice) > 0)
                        || (payType != null && payType != 0 && !ad.payTypes.contains(payType))) {
                    continue;
                }
                found.add(ad);
            }
            // The best price first: the lowest of the sellers, the highest of the buyers.
            boolean sells = "SELL".equalsIgnoreCase(side);
            found.sort((a, b) -> {
                int byPrice = sells ? a.price.compareTo(b.price) : b.price.compareTo(a.price);
                return byPrice != 0 ? byPrice : Long.compare(a.createTime, b.createTime);
            });
            JSONArray list = new JSONArray();
            for (C2c.Ad ad : page(found, req.queryInt("page", 1), req.queryInt("pageSize", PAGE_SIZE))) {
                JSONObject t = new JSONObject(true);
                t.put("trade_id", ad.tradeId);
                t.put("side", ad.side);
                t.put("price", ad.price.doubleValue());
                t.put("currency", ad.currency);
                t.put("min_money", ad.minMoney.doubleValue());
                t.put("max_money", ad.maxMoney.doubleValue());
                t.put("amount", ad.amount.doubleValue());
                t.put("deal_stock", ad.dealStock.doubleValue());
                t.put("remark", ad.remark);
                t.put("pay_types", new JSONArray(new ArrayList<>(ad.payTypes)));
                Account owner = x.accounts.byUid(ad.uid);
                JSONObject u = new JSONObject(true);
                u.put("nickname", owner.nickname);
                u.put("complete_order", c2c.completeOrders(ad.uid));
                u.put("cancel_order", c2c.cancelOrders(ad.uid));
                u.put("user_level", owner.userLevel);
                u.put("create_time", owner.createTime);
                u.put("avg_complete_time", c2c.avgCompleteSeconds(ad.uid));
                t.put("user_info", u);
                list.add(t);
            }
            return list;
        });

        // ---------------------------------------------------------------- C2C profile

        router.get("asset/api/c2c/user/info/my", req -> {
            Account me = login(req, c2c);
            return userInfo(c2c, me);
        });

        router.get("asset/api/c2c/user/info", req -> {
            login(req, c2c);
            Account other = x.accounts.byUid(req.queryInt("user_id", 0));
            if (other == null) {
                throw new ApiError("AS07");
            }
            return userInfo(c2c, other);
        });

        // SaveUserDTO {nickname, pay_password (md5) [, country_code, tel, invite_code]}: the
        // profile is set once; the phone of the binding flow was bound before by api/user/safe/tel.
        router.post("asset/api/c2c/user/saveNickname", req -> {
            Account me = login(req, c2c);
            JSONObject body = req.body();
            String nickname = body.getString("nickname") == null ? "" : body.getString("nickname").trim();
            if (nickname.isEmpty() || nickname.length() > 20) {
                throw new ApiError("CC20");
            }
            if (!me.nickname.isEmpty()) {
                throw new ApiError("US01");
            }
            for (Account a : x.accounts.all()) {
                if (a != me && nickname.equalsIgnoreCase(a.nickname)) {
                    throw new ApiError("US01");
                }
            }
            String pwd = body.getString("pay_password");
            if (!isMd5(pwd)) {
                throw new ApiError("CC17");
            }
            me.nickname = nickname;
            me.payPasswordMd5 = pwd.toLowerCase(Locale.ROOT);
            return null;
        });

        // C2cModifyFundPWdDTO {code (the SMS code of MODIFY_PAY_PASSWORD sent to the phone),
        // pay_password (md5)}.
        router.put("user/api/user/payPassword", req -> {
            Account me = login(req, c2c);
            JSONObject body = req.body();
            if (me.tel == null || me.tel.isEmpty()) {
                throw new ApiError("US32");
            }
            if (!x.accounts.checkCode(me.tel, "MODIFY_PAY_PASSWORD", body.getString("code"))) {
                throw new ApiError("2003");
            }
            String pwd = body.getString("pay_password");
            if (!isMd5(pwd)) {
                throw new ApiError("CC17");
            }
            if (pwd.equalsIgnoreCase(me.payPasswordMd5)) {
                throw new ApiError("9007");
            }
            me.payPasswordMd5 = pwd.toLowerCase(Locale.ROOT);
            return null;
        });

        // ---------------------------------------------------------------- payment methods

        router.get("asset/api/c2c/user/getPayWays", req -> {
            Account me = login(req, c2c);
            JSONArray list = new JSONArray();
            for (C2c.Binding b : c2c.bindings(me.uid)) {
                JSONObject t = payWay(b);
                t.put("id", b.id);
                t.put("on", b.on);
                list.add(t);
            }
            return list;
        });

        // SavePayTypeDTO {account_name, pay_type, pay_password (md5), card_num and img (QR types)
        // or bank and branch (bank)}: one binding per payment type, switched on.
        router.post("asset/api/c2c/user/saveUserPay", req -> {
            Account me = login(req, c2c);
            JSONObject body = req.body();
            C2c.PayType type = c2c.payTypes.get(body.getIntValue("pay_type"));
            if (type == null) {
                throw new ApiError("AS04");
            }
            c2c.checkPayPassword(me, body.getString("pay_password"));
            for (C2c.Binding b : c2c.bindings(me.uid)) {
                if (b.payType == type.id) {
                    throw new ApiError("AS04");
                }
            }
            C2c.Binding b = new C2c.Binding();
            b.uid = me.uid;
            b.payType = type.id;
            fill(b, type, body);
            c2c.addBinding(b);
            return null;
        });

        // As with updatePayStatus, the user's binding of pay_type stands in for id 0 (a binding
        // made on the centre's screen comes back to the app without its id).
        router.put("asset/api/c2c/user/modifyUserPay/{id}", req -> {
            Account me = login(req, c2c);
            JSONObject body = req.body();
            int id;
            try {
                id = Integer.parseInt(req.param("id"));
            } catch (NumberFormatException e) {
                id = 0;
            }
            C2c.Binding b = c2c.binding(me.uid, id, id == 0 ? body.getIntValue("pay_type") : -1);
            if (b == null) {
                throw new ApiError("AS04");
            }
            c2c.checkPayPassword(me, body.getString("pay_password"));
            fill(b, c2c.payTypes.get(b.payType), body);
            return null;
        });

        // {on, pay_type}: at least one method stays on (CC16). A binding made on this screen comes
        // back to the app without its id, so the user's binding of pay_type stands in for id 0.
        router.put("asset/api/c2c/user/updatePayStatus/{id}", req -> {
            Account me = login(req, c2c);
            JSONObject body = req.body();
            int id;
            try {
                id = Integer.parseInt(req.param("id"));
            } catch (NumberFormatException e) {
                id = 0;
            }
            C2c.Binding b = c2c.binding(me.uid, id, body.getIntValue("pay_type"));
            if (b == null) {
                throw new ApiError("AS04");
            }
            boolean on = body.getBooleanValue("on");
            if (!on) {
                int others = 0;
                for (C2c.Binding other : c2c.enabledBindings(me.uid)) {
                    if (other != b) {
                        others++;
                    }
                }
                if (others == 0) {
                    throw new ApiError("CC16");
                }
            }
            b.on = on;
            return null;
        });

        // ---------------------------------------------------------------- ads

        // C2cBuyDTO {asset_id, side, price, amount, min_money, max_money, remark, currency, pay_types}
        router.post("asset/api/c2c/trade/create", req -> {
            Account me = trader(req, c2c);
            JSONObject body = req.body();
            List<Integer> types = new ArrayList<>();
            JSONArray t = body.getJSONArray("pay_types");
            for (int i = 0; t != null && i < t.size(); i++) {
                types.add(t.getIntValue(i));
            }
            c2c.createAd(me, x.markets.coin(body.getIntValue("asset_id")), body.getString("side"),
                    decimal(body.getString("price"), true), decimal(body.getString("amount"), true),
                    decimal(body.getString("min_money"), true), decimal(body.getString("max_money"), true),
                    body.getString("remark"), body.getString("currency"), types);
            return null;
        });

        // The user's ads, newest first.
        router.get("asset/api/c2c/trade/my", req -> {
            Account me = login(req, c2c);
            List<C2c.Ad> mine = new ArrayList<>();
            for (C2c.Ad ad : c2c.ads.values()) {
                if (ad.uid == me.uid) {
                    mine.add(ad);
                }
            }
            Collections.reverse(mine);
            JSONArray list = new JSONArray();
            for (C2c.Ad ad : mine) {
                JSONObject o = new JSONObject(true);
                o.put("trade_id", ad.tradeId);
                o.put("side", ad.side);
                o.put("coin_code", ad.coin.alias);
                o.put("deal_stock", ad.dealStock.doubleValue());
                o.put("price", ad.price.doubleValue());
                o.put("currency", ad.currency);
                o.put("amount", ad.amount.doubleValue());
                o.put("total_money", ad.amount.multiply(ad.price).doubleValue());
                o.put("create_time", ad.createTime);
                o.put("status", ad.status);
                list.add(o);
            }
            return list;
        });

        router.put("asset/api/c2c/trade/pause/{trade_id}", req -> {
            c2c.pauseAd(login(req, c2c), tradeId(req));
            return null;
        });

        router.put("asset/api/c2c/trade/start/{trade_id}", req -> {
            c2c.startAd(login(req, c2c), tradeId(req));
            return null;
        });

        router.put("asset/api/c2c/trade/cancel/{trade_id}", req -> {
            c2c.cancelAd(login(req, c2c), tradeId(req));
            return null;
        });

        // ---------------------------------------------------------------- orders

        // TradeOrderDTO {trade_id, amount (coin), total_money (fiat)} -> the order id (text)
        router.post("asset/api/c2c/order", req -> {
            Account me = trader(req, c2c);
            JSONObject body = req.body();
            C2c.Order o = c2c.createOrder(me, body.getLongValue("trade_id"),
                    decimal(body.getString("amount"), true), decimal(body.getString("total_money"), true));
            return o.orderId;
        });

        // The user's orders (placed or on the user's ads), newest first: page, status_list "1,2,".
        router.get("asset/api/c2c/orders", req -> {
            Account me = login(req, c2c);
            List<Integer> statuses = new ArrayList<>();
            String statusList = req.query("status_list");
            for (String s : (statusList == null ? "" : statusList).split(",")) {
                if (!s.trim().isEmpty()) {
                    try {
                        statuses.add(Integer.parseInt(s.trim()));
                    } catch (NumberFormatException e) {
                        throw new ApiError("AS04");
                    }
                }
            }
            Integer side = req.query("side") == null || req.query("side").isEmpty() ? null : req.queryInt("side", 0);
            List<C2c.Order> found = new ArrayList<>();
            for (C2c.Order o : c2c.orders.values()) {
                if (o.party(me.uid) && (statuses.isEmpty() || statuses.contains(o.status))
                        && (side == null || o.side == side)) {
                    found.add(o);
                }
            }
            Collections.reverse(found);
            JSONArray list = new JSONArray();
            for (C2c.Order o : page(found, req.queryInt("page", 1), PAGE_SIZE)) {
                JSONObject t = new JSONObject(true);
                t.put("order_id", o.orderId);
                t.put("user_id", o.uid);
                t.put("side", o.side);
                t.put("coin_code", o.ad.coin.alias);
                t.put("status", o.status);
                t.put("price", o.price.doubleValue());
                t.put("currency", o.ad.currency);
                t.put("amount", o.amount.doubleValue());
                t.put("total_money", o.totalMoney.doubleValue());
                t.put("create_time", o.createTime);
                list.add(t);
            }
            return list;
        });

        // One order with its merchant (the ad's owner) and the seller's payment methods.
        router.get("asset/api/c2c/order/{orderId}", req -> {
            Account me = login(req, c2c);
            C2c.Order o = c2c.partyOrder(me, req.param("orderId"));
            JSONObject t = new JSONObject(true);
            t.put("order_id", o.orderId);
            t.put("status", o.status);
            t.put("side", o.side);
            t.put("user_id", o.uid);
            t.put("merchant_id", o.merchantId);
            t.put("pay_time", o.payTime);
            t.put("pay_end_time", o.payEndTime);
            t.put("appeal_time", o.appealTime);
            t.put("create_time", o.createTime);
            t.put("price", o.price.doubleValue());
            t.put("amount", o.amount.doubleValue());
            t.put("total_money", o.totalMoney.doubleValue());
            t.put("currency", o.ad.currency);
            t.put("coin_code", o.ad.coin.alias);
            t.put("remark", o.ad.remark);
            Account merchant = x.accounts.byUid(o.merchantId);
            JSONObject m = new JSONObject(true);
            m.put("nick_name", merchant.nickname);
            m.put("level", merchant.userLevel);
            m.put("register_time", merchant.createTime);
            m.put("complete_order", c2c.completeOrders(merchant.uid));
            m.put("cancel_order", c2c.cancelOrders(merchant.uid));
            m.put("avg_complete_time", c2c.avgCompleteSeconds(merchant.uid));
            JSONArray ways = new JSONArray();
            for (C2c.Binding b : c2c.enabledBindings(o.seller())) {
                ways.add(payWay(b));
            }
            m.put("pay_way", ways);
            t.put("merchant_info", m);
            return t;
        });

        router.put("asset/api/c2c/cancelOrder", req -> {
            c2c.cancelOrder(login(req, c2c), req.body().getString("order_id"));
            return null;
        });

        router.put("asset/api/c2c/payOrder", req -> {
            c2c.payOrder(login(req, c2c), req.body().getString("order_id"));
            return null;
        });

        // {order_id, pay_password (md5)}
        router.put("asset/api/c2c/releaseCoin", req -> {
            JSONObject body = req.body();
            c2c.releaseCoin(login(req, c2c), body.getString("order_id"), body.getString("pay_password"));
            return null;
        });

        // The counterpart's phone number, from tel_minutes after the payment on (CC07 before).
        router.get("asset/api/c2c/order/{orderId}/tel", req -> {
            Account me = login(req, c2c);
            C2c.Order o = c2c.partyOrder(me, req.param("orderId"));
            if (o.status < 2 || o.status > 4) {
                throw new ApiError("ME09");
            }
            if (x.now() < o.payTime + c2c.telMinutes * 60_000L) {
                throw new ApiError("CC07");
            }
            Account other = x.accounts.byUid(me.uid == o.uid ? o.merchantId : o.uid);
            return other.tel;
        });

        // ---------------------------------------------------------------- appeals

        // C2cAppealDTO {order_id, picture "u1;u2;", remark}
        router.put("asset/api/c2c/appeal", req -> {
            Account me = login(req, c2c);
            JSONObject body = req.body();
            String remark = body.getString("remark");
            if (remark == null || remark.trim().isEmpty()) {
                throw new ApiError("US14");
            }
            if (remark.length() > c2c.maxRemark) {
                throw new ApiError("CC19");
            }
            c2c.appeal(me, body.getString("order_id"), body.getString("picture"), remark);
            return null;
        });

        // {order_id, picture}: more proof from the party that did not appeal.
        router.put("asset/api/c2c/update/appeal", req -> {
            JSONObject body = req.body();
            c2c.addProof(login(req, c2c), body.getString("order_id"), body.getString("picture"));
            return null;
        });

        router.put("asset/api/c2c/cancel/appeal", req -> {
            c2c.cancelAppeal(login(req, c2c), req.body().getString("order_id"));
            return null;
        });

        // {appeal_type, remark, picture (the buyer's), sell_remark, sell_picture (the seller's)}
        router.get("asset/api/c2c/appeal/detail/{orderId}", req -> {
            Account me = login(req, c2c);
            C2c.Order o = c2c.partyOrder(me, req.param("orderId"));
            if (o.appealType == 0) {
                throw new ApiError("CA04");
            }
            JSONObject t = new JSONObject(true);
            t.put("appeal_type", o.appealType);
            t.put("remark", o.remark);
            t.put("picture", o.picture);
            t.put("sell_remark", o.sellRemark);
            t.put("sell_picture", o.sellPicture);
            return t;
        });

        // ---------------------------------------------------------------- notices

        // status_list: is_read values (repeated), page -> newest first
        router.get("asset/api/c2c/user/get_notifies", req -> {
            Account me = login(req, c2c);
            List<String> wanted = req.queries("status_list");
            List<C2c.Notice> found = new ArrayList<>();
            for (C2c.Notice n : c2c.notices) {
                if (n.uid == me.uid && (wanted.isEmpty() || wanted.contains(String.valueOf(n.isRead)))) {
                    found.add(n);
                }
            }
            Collections.reverse(found);
            JSONArray list = new JSONArray();
            for (C2c.Notice n : page(found, req.queryInt("page", 1), PAGE_SIZE)) {
                JSONObject t = new JSONObject(true);
                t.put("id", n.id);
                t.put("notify_type", n.type);
                t.put("create_time", n.createTime);
                t.put("payload", n.payload);
                t.put("is_read", n.isRead);
                list.add(t);
            }
            return list;
        });

        router.put("asset/api/c2c/user/read_notify/{id}", req -> {
            Account me = login(req, c2c);
            for (C2c.Notice n : c2c.notices) {
                if (n.uid == me.uid && String.valueOf(n.id).equals(req.param("id"))) {
                    n.isRead = 1;
                    return null;
                }
            }
            throw new ApiError("AS04");
        });

        router.delete("asset/api/c2c/user/remove_all_notifies", req -> {
            Account me = login(req, c2c);
            c2c.notices.removeIf(n -> n.uid == me.uid);
            return null;
        });

        // ---------------------------------------------------------------- spot <-> C2C

        // {expend_fund (spot available), c2c_expend_fund (C2C available)} as text
        router.get("asset/api/c2c/expend/balance", req -> {
            Account me = login(req, c2c);
            Markets.Coin coin = x.markets.coin(req.queryInt("assetId", 0));
            if (coin == null) {
                throw new ApiError("AS16");
            }
            JSONObject t = new JSONObject(true);
            t.put("expend_fund", C2c.plain(x.wallets.spot(me.uid, coin.id).available));
            t.put("c2c_expend_fund", C2c.plain(x.wallets.c2c(me.uid, coin.id).available));
            return t;
        });

        // {asset_id, amount (text), direction 1 spot -> C2C, 2 C2C -> spot}
        router.put("asset/api/c2c/transfer", req -> {
            Account me = login(req, c2c);
            JSONObject body = req.body();
            Markets.Coin coin = x.markets.coin(body.getIntValue("asset_id"));
            if (coin == null) {
                throw new ApiError("AS16");
            }
            BigDecimal amount = decimal(body.getString("amount"), true);
            if (amount.signum() <= 0) {
                throw new ApiError("CC21");
            }
            if (amount.stripTrailingZeros().scale() > 6) {
                throw new ApiError("AS04");
            }
            int direction = body.getIntValue("direction");
            if (direction == 1) {
                x.wallets.spot(me.uid, coin.id).debit(amount);
                x.wallets.c2c(me.uid, coin.id).credit(amount);
                x.mine.recordC2cFlow(me.uid, coin.alias, Mine.FLOW_TRANSFER_IN, amount);
            } else if (direction == 2) {
                x.wallets.c2c(me.uid, coin.id).debit(amount);
                x.wallets.spot(me.uid, coin.id).credit(amount);
                x.mine.recordC2cFlow(me.uid, coin.alias, Mine.FLOW_TRANSFER_OUT, amount);
            } else {
                throw new ApiError("AS04");
            }
            return null;
        });
    }

    // ---------------------------------------------------------------- helpers

    /** The caller (3002 without a session), after the overdue orders were cancelled. */
    private static Account login(Req req, C2c c2c) {
        Account me = req.login();
        c2c.sweep();
        return me;
    }

    /** A caller who may trade: C2C profile (US43), phone (US32), verified identity (US23). */
    private static Account trader(Req req, C2c c2c) {
        Account me = login(req, c2c);
        if (me.nickname == null || me.nickname.isEmpty() || me.payPasswordMd5 == null) {
            throw new ApiError("US43");
        }
        if (me.tel == null || me.tel.isEmpty()) {
            throw new ApiError("US32");
        }
        if (me.userLevel < 2) {
            throw new ApiError("US23");
        }
        return me;
    }

    private static JSONObject userInfo(C2c c2c, Account a) {
        JSONObject u = new JSONObject(true);
        u.put("nickname", a.nickname == null ? "" : a.nickname);
        u.put("create_time", a.createTime);
        u.put("complete_order", c2c.completeOrders(a.uid));
        u.put("cancel_order", c2c.cancelOrders(a.uid));
        u.put("avg_complete_time", c2c.avgCompleteSeconds(a.uid));
        return u;
    }

    private static JSONObject payWay(C2c.Binding b) {
        JSONObject t = new JSONObject(true);
        t.put("pay_type", b.payType);
        t.put("account_name", b.accountName);
        t.put("card_num", b.cardNum);
        t.put("bank", b.bank);
        t.put("branch", b.branch);
        t.put("img", b.img);
        return t;
    }

    /** Fills the binding from SavePayTypeDTO: a bank card needs bank and branch, the others a QR image. */
    private static void fill(C2c.Binding b, C2c.PayType type, JSONObject body) {
        String name = text(body.getString("account_name"));
        String card = text(body.getString("card_num"));
        if (name.isEmpty() || card.isEmpty()) {
            throw new ApiError("US14");
        }
        if ("bank".equals(type.code)) {
            String bank = text(body.getString("bank"));
            String branch = text(body.getString("branch"));
            if (bank.isEmpty() || branch.isEmpty()) {
                throw new ApiError("US14");
            }
            b.bank = bank;
            b.branch = branch;
            b.img = null;
        } else {
            String img = text(body.getString("img"));
            if (img.isEmpty()) {
                throw new ApiError("US14");
            }
            b.img = img;
            b.bank = null;
            b.branch = null;
        }
        b.accountName = name;
        b.cardNum = card;
    }

    private static String text(String s) {
        return s == null ? "" : s.trim();
    }

    private static long tradeId(Req req) {
        try {
            return Long.parseLong(req.param("trade_id"));
        } catch (NumberFormatException e) {
            throw new ApiError("CC03");
        }
    }

    /** A number sent as text or number; null (or AS04 when required) if empty, AS04 if not a number. */
    private static BigDecimal decimal(String value, boolean required) {
        if (value == null || value.trim().isEmpty()) {
            if (required) {
                throw new ApiError("AS04");
            }
            return null;
        }
        try {
            return new BigDecimal(value.trim());
        } catch (NumberFormatException e) {
            throw new ApiError("AS04");
        }
    }

    private static boolean isMd5(String s) {
        return s != null && s.matches("[0-9a-fA-F]{32}");
    }

    private static <T> List<T> page(List<T> all, int page, int size) {
        int from = Math.max(page - 1, 0) * Math.max(size, 1);
        if (from >= all.size()) {
            return new ArrayList<>();
        }
        return all.subList(from, Math.min(all.size(), from + Math.max(size, 1)));
    }

    /** A 32x32 PNG of one colour ("#RRGGBB"). */
    private static byte[] png(String color) {
        int rgb = Integer.parseInt(color.replace("#", ""), 16);
        int size = 32;
        byte[] raw = new byte[size * (1 + size * 3)];
        int i = 0;
        for (int y = 0; y < size; y++) {
            raw[i++] = 0;
            for (int xx = 0; xx < size; xx++) {
                raw[i++] = (byte) (rgb >> 16);
                raw[i++] = (byte) (rgb >> 8);
                raw[i++] = (byte) rgb;
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw);
        deflater.finish();
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        while (!deflater.finished()) {
            z.write(buf, 0, deflater.deflate(buf));
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'}, 0, 8);
        byte[] ihdr = new byte[]{0, 0, 0, (byte) size, 0, 0, 0, (byte) size, 8, 2, 0, 0, 0};
        chunk(out, "IHDR", ihdr);
        chunk(out, "IDAT", z.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        writeInt(out, data.length);
        out.write(t, 0, t.length);
        out.write(data, 0, data.length);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        writeInt(out, (int) crc.getValue());
    }

    private static void writeInt(ByteArrayOutputStream out, int v) {
        out.write(v >>> 24);
        out.write(v >>> 16);
        out.write(v >>> 8);
        out.write(v);
    }
}
