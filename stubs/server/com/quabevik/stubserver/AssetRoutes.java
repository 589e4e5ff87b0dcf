package com.quabevik.stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.mockwebserver.MockResponse;

/**
 * The Asset area's endpoints, over {@link Assets} (Exchange.assets) and the wallets: the spot
 * balances with their BTC value, the C2C wallet read, deposit addresses, withdrawal addresses,
 * the withdrawal codes (e-mail and SMS senders), withdrawal orders and their cancel, the deposit,
 * withdrawal and inner transfer records, and the block explorer page their links open.
 * <p>
 * A withdrawal asks the codes of the account's second verification (each of tel, google, email
 * switched on); with none switched on, the e-mail code (the SMS code for an account without an
 * e-mail address). Codes: {@link Accounts#issueCode} to the account's phone number with purpose
 * "WITHDRAWAL_SMS", to its e-mail address with "WITHDRAWAL_EMAIL", at most once a minute each
 * (2004); Google codes by TOTP of the account's secret. A missing code is 9001, a wrong one 2003.
 */
final class AssetRoutes {
    static final String SMS_PURPOSE = "WITHDRAWAL_SMS";
    static final String EMAIL_PURPOSE = "WITHDRAWAL_EMAIL";
    private static final int PAGE_SIZE = 10;

    private AssetRoutes() {
    }

    static void register(Router router, Exchange x) {
        Assets assets = x.assets;
        Map<String, Long> lastSent = new HashMap<>();

        // Spot balances of every coin, and their sum in BTC from the markets' last prices.
        router.get("asset/api/balance/user/assets", req -> {
            Account account = req.login();
            JSONArray list = new JSONArray();
            BigDecimal btc = BigDecimal.ZERO;
            for (Markets.Coin coin : x.markets.coins()) {
                Wallets.Balance b = x.wallets.spot(account.uid, coin.id);
                JSONObject row = new JSONObject(true);
                row.put("asset_id", coin.id);
                row.put("coin_code", coin.alias);
                row.put("coin_alias_code", coin.alias);
                row.put("total_fund", plain(b.total()));
                row.put("available_fund", plain(b.available));
                row.put("frozen_fund", plain(b.frozen));
                row.put("show_decimal", coin.showDecimal);
                row.put("open_type", coin.openType);
                list.add(row);
                btc = btc.add(b.total().multiply(assets.btcPrice(coin)));
            }
            JSONObject data = new JSONObject(true);
            data.put("btc_asset", btc.setScale(8, RoundingMode.DOWN).stripTrailingZeros());
            data.put("asset_user_list", list);
            return data;
        });

        // The C2C wallet (amounts as numbers) of the C2C coins (seed.json's "c2c"."coins"; all
        // coins when it names none) and of any other coin it holds, and its BTC value as text.
        router.get("asset/api/c2c/balance", req -> {
            Account account = req.login();
            List<String> c2cCoins = c2cCoins(x);
            JSONArray list = new JSONArray();
            BigDecimal btc = BigDecimal.ZERO;
            for (Markets.Coin coin : x.markets.coins()) {
                Wallets.Balance b = x.wallets.c2c(account.uid, coin.id);
                if (!c2cCoins.isEmpty() && !c2cCoins.contains(coin.code) && b.total().signum() == 0) {
                    continue;
                }
                JSONObject row = new JSONObject(true);
                row.put("asset_id", coin.id);
                row.put("coin_code", coin.alias);
                row.put("coin_logo", "");
                row.put("frozen_fund", b.frozen);
                row.put("total_fund", b.total());
                row.put("user_id", account.uid);
                row.put("show_decimal", coin.showDecimal);
                list.add(row);
                btc = btc.add(b.total().multiply(assets.btcPrice(coin)));
            }
            JSONObject data = new JSONObject(true);
            data.put("btcAsset", plain(btc.setScale(8, RoundingMode.DOWN)));
            data.put("c2CAssetList", list);
            return data;
        });

        // {deposit_address, deposit_tips, tag}: made on the first request, the same ever after.
        router.get("asset/api/dw/getDepositAddress/{coinCode}", req -> {
            Account account = req.login();
            Markets.Coin coin = assets.coin(req.param("coinCode"));
            Assets.Address address = assets.depositAddress(account, coin);
            JSONObject data = new JSONObject(true);
            data.put("deposit_address", address.address);
            data.put("tag", address.tag);
            data.put("deposit_tips", depositTips(assets, coin));
            return data;
        });

        // {need_tag, addresses: [{address, tag}]}: the addresses withdrawn to, the latest first.
        router.get("asset/api/dw/getWithdrawalAddress/{coinCode}", req -> {
            Account account = req.login();
            Markets.Coin coin = assets.coin(req.param("coinCode"));
            JSONArray list = new JSONArray();
            for (Assets.Address a : assets.withdrawalAddresses(account.uid, coin)) {
                JSONObject row = new JSONObject(true);
                row.put("address", a.address);
                row.put("tag", a.tag);
                list.add(row);
            }
            JSONObject data = new JSONObject(true);
            data.put("coin_code", coin.alias);
            data.put("need_tag", assets.needTag(coin));
            data.put("addresses", list);
            return data;
        });

        // The withdrawal code senders (body free): to the account's phone number and e-mail.
        router.post("user/api/withdrawal/sms/sender", req -> {
            Account account = req.login();
            if (account.tel == null || account.tel.isEmpty()) {
                throw new ApiError("9002");
            }
            send(x, lastSent, account.tel, SMS_PURPOSE);
            return null;
        });

        router.post("user/api/withdrawal/email/sender", req -> {
            Account account = req.login();
            if (account.email == null || account.email.isEmpty()) {
                throw new ApiError("9000");
            }
            send(x, lastSent, account.email, EMAIL_PURPOSE);
            return null;
        });

        // WithdrawalDTO {tag, coin_code, amount, withdrawal_address, email_code, tel_code,
        // google_code}: the new withdrawal record.
        router.post("asset/api/dw/withdrawalOrder", req -> {
            Account account = req.login();
            JSONObject body = req.body();
            Assets.Withdrawal w = assets.withdraw(account, body.getString("coin_code"), body.getString("amount"),
                    body.getString("withdrawal_address"), body.getString("tag"), () -> checkCodes(x, account, body));
            return row(x, w);
        });

        // Only the owner's withdrawal still to be reviewed; amount and fee are unfrozen.
        router.post("asset/api/dw/cancelWithdrawal/{id}", req -> {
            Account account = req.login();
            long id;
            try {
                id = Long.parseLong(req.param("id"));
            } catch (NumberFormatException e) {
                throw new ApiError("AS22");
            }
            return row(x, assets.cancelWithdrawal(account.uid, id));
        });

        // status (absent: all), coin_code, page from 1 of page_size (or pageSize) rows, 10 by default.
        router.get("asset/api/dw/deposits", req -> {
            Account account = req.login();
            List<JSONObject> rows = new ArrayList<>();
            for (Assets.Deposit d : assets.deposits(account.uid, status(req), req.query("coin_code"))) {
                rows.add(row(x, d));
            }
            return page(req, rows);
        });

        router.get("asset/api/dw/withdrawals", req -> {
            Account account = req.login();
            List<JSONObject> rows = new ArrayList<>();
            for (Assets.Withdrawal w : assets.withdrawals(account.uid, status(req), req.query("coin_code"))) {
                rows.add(row(x, w));
            }
            return page(req, rows);
        });

        // side 1 sent, 2 received (absent: both), coin_code, page.
        router.get("asset/api/balance/innerTransfers", req -> {
            Account account = req.login();
            String side = req.query("side");
            Integer s = side == null || side.isEmpty() ? null : Integer.valueOf(side);
            List<JSONObject> rows = new ArrayList<>();
            for (Assets.Transfer t : assets.transfers(account.uid, s, req.query("coin_code"))) {
                JSONObject row = new JSONObject(true);
                row.put("id", t.id);
                row.put("coin_code", t.coin.alias);
                row.put("coin_alias_code", t.coin.alias);
                row.put("from_user", t.fromUid);
                row.put("to_user", t.toUid);
                row.put("amount", plain(t.amount));
                row.put("create_time", t.time);
                rows.add(row);
            }
            return page(req, rows);
        });

        // The block explorer page of a record's transaction (its block_explorer link).
        router.get("asset/explorer/{coin}/{txid}", req -> {
            List<Object> found = assets.byTxid(req.param("txid"));
            if (found.isEmpty()) {
                throw new ApiError("ME04", 404, "no such transaction");
            }
            return Router.Reply.raw(new MockResponse().setResponseCode(200)
                    .setHeader("Content-Type", "text/html; charset=utf-8")
                    .setBody(explorerPage(req.param("txid"), found)));
        });
    }

    /** The coin codes of seed.json's "c2c"."coins" (empty when the seed has none). */
    private static List<String> c2cCoins(Exchange x) {
        List<String> codes = new ArrayList<>();
        JSONObject c2c = x.seed.getJSONObject("c2c");
        JSONArray coins = c2c == null ? null : c2c.getJSONArray("coins");
        for (int i = 0; coins != null && i < coins.size(); i++) {
            Markets.Coin coin = x.markets.coin(coins.getJSONObject(i).getString("coin"));
            if (coin != null) {
                codes.add(coin.code);
            }
        }
        return codes;
    }

    private static void send(Exchange x, Map<String, Long> lastSent, String target, String purpose) {
        String key = target.toLowerCase() + "|" + purpose;
        Long last = lastSent.get(key);
        long now = x.now();
        if (last != null && now - last < UserRoutes.RESEND_MILLIS) {
            throw new ApiError("2004");
        }
        lastSent.put(key, now);
        x.accounts.issueCode(target, purpose);
    }

    /** The second verifications a withdrawal asks: tel, google, email; none on: email (or tel). */
    static List<String> withdrawalWays(Account account) {
        String ways = account.twiceAuthWay();
        if (!ways.isEmpty()) {
            return Arrays.asList(ways.split(","));
        }
        return Arrays.asList(account.email != null && !account.email.isEmpty() ? "email" : "tel");
    }

    private static void checkCodes(Exchange x, Account account, JSONObject body) {
        List<String> ways = withdrawalWays(account);
        // All present first, so that a missing one uses up none.
        for (String way : ways) {
            if (code(body, way).isEmpty()) {
                throw new ApiError("9001");
            }
        }
        for (String way : ways) {
            String code = code(body, way);
            boolean right;
            switch (way) {
                case "tel":
                    right = x.accounts.checkCode(account.tel, SMS_PURPOSE, code);
                    break;
                case "google":
                    right = UserRoutes.totp(account.googleSecret, code, x.now());
                    break;
                default:
                    right = x.accounts.checkCode(account.email, EMAIL_PURPOSE, code);
                    break;
            }
            if (!right) {
                throw new ApiError("2003");
            }
        }
    }

    private static String code(JSONObject body, String way) {
        String key = "tel".equals(way) ? "tel_code" : "google".equals(way) ? "google_code" : "email_code";
        String code = body.getString(key);
        return code == null ? "" : code.trim();
    }

    private static String depositTips(Assets assets, Markets.Coin coin) {
        String tips = "Send only " + coin.alias + " to this address; other coins sent to it are lost. "
                + "The deposit is credited after the network confirms it.";
        if (assets.needTag(coin)) {
            tips += " Both the address and the tag are needed, or the deposit cannot be credited.";
        }
        return tips;
    }

    private static Integer status(Req req) {
        String status = req.query("status");
        try {
            return status == null || status.isEmpty() ? null : Integer.valueOf(status);
        } catch (NumberFormatException e) {
            throw new ApiError("AS04");
        }
    }

    private static List<JSONObject> page(Req req, List<JSONObject> rows) {
        int page = Math.max(1, req.queryInt("page", 1));
        int size = req.queryInt("page_size", req.queryInt("pageSize", PAGE_SIZE));
        if (size <= 0) {
            size = PAGE_SIZE;
        }
        int from = Math.min(rows.size(), (page - 1) * size);
        return new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + size)));
    }

    /** A record row in the shape of the app's DepositWithdrawalVO.DataBean. */
    private static JSONObject row(Exchange x, Assets.Deposit d) {
        JSONObject row = new JSONObject(true);
        row.put("id", d.id);
        row.put("coin_code", d.coin.alias);
        row.put("coin_alias_code", d.coin.alias);
        row.put("amount", plain(d.amount));
        row.put("fee", "0");
        row.put("status", d.status);
        row.put("reason", "");
        row.put("en_reason", "");
        row.put("address", d.address);
        row.put("tag", d.tag);
        row.put("txid", d.txid);
        row.put("block_explorer", explorer(x, d.coin, d.txid));
        row.put("create_time", d.createTime);
        row.put("update_time", d.updateTime);
        row.put("updateTime", d.updateTime);
        return row;
    }

    private static JSONObject row(Exchange x, Assets.Withdrawal w) {
        JSONObject row = new JSONObject(true);
        row.put("id", w.id);
        row.put("coin_code", w.coin.alias);
        row.put("coin_alias_code", w.coin.alias);
        row.put("amount", plain(w.amount));
        row.put("fee", plain(w.fee));
        row.put("status", w.status);
        row.put("reason", w.reason);
        row.put("en_reason", w.enReason);
        row.put("address", w.address);
        row.put("tag", w.tag);
        row.put("txid", w.txid);
        row.put("block_explorer", explorer(x, w.coin, w.txid));
        row.put("create_time", w.createTime);
        row.put("update_time", w.updateTime);
        row.put("updateTime", w.updateTime);
        return row;
    }

    private static String explorer(Exchange x, Markets.Coin coin, String txid) {
        return txid == null || txid.isEmpty() ? "" : x.baseUrl() + "asset/explorer/" + coin.code + "/" + txid;
    }

    private static String explorerPage(String txid, List<Object> found) {
        StringBuilder html = new StringBuilder();
        html.append("<!DOCTYPE html><html><head><meta charset=\"utf-8\">")
                .append("<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">")
                .append("<title>Transaction</title></head><body><h1>Transaction</h1><p>")
                .append(HostRoutes.escape(txid)).append("</p><ul>");
        for (Object o : found) {
            if (o instanceof Assets.Deposit) {
                Assets.Deposit d = (Assets.Deposit) o;
                html.append("<li>").append(plain(d.amount)).append(" ").append(HostRoutes.escape(d.coin.alias))
                        .append(" to ").append(HostRoutes.escape(d.address))
                        .append(d.tag.isEmpty() ? "" : " (tag " + HostRoutes.escape(d.tag) + ")")
                        .append(d.status == 1 ? ", confirmed" : ", unconfirmed").append("</li>");
            } else {
                Assets.Withdrawal w = (Assets.Withdrawal) o;
                html.append("<li>").append(plain(w.amount)).append(" ").append(HostRoutes.escape(w.coin.alias))
                        .append(" to ").append(HostRoutes.escape(w.address))
                        .append(w.tag.isEmpty() ? "" : " (tag " + HostRoutes.escape(w.tag) + ")")
                        .append(", sent").append("</li>");
            }
        }
        return html.append("</ul></body></html>").toString();
    }

    static String plain(BigDecimal value) {
        return value.signum() == 0 ? "0" : value.stripTrailingZeros().toPlainString();
    }
}
