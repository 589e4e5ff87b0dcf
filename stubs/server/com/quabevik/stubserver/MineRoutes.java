package com.quabevik.stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * The Mine area's endpoints: the password check of the guarded switches, binding a phone, the
 * Google authenticator and an e-mail address, the login second verification switches, identity
 * submissions and their review state, the C2C wallet flows, the activity centre, the candy
 * campaigns with their claims and distribution records, and the withdrawal fee table.
 * <p>
 * Codes are checked with the (target, purpose) pair the code sender (UserRoutes) issued them for:
 * (phone number, "BIND_TEL"), (e-mail, "BIND_EMAIL"), (the account's phone or e-mail,
 * "SWITCH_VERIFICATION"). Google codes are TOTP codes (RFC 6238) of the account's secret.
 */
final class MineRoutes {
    /** Rows of one page of the finance and distribution records. */
    static final int PAGE_SIZE = 20;

    private MineRoutes() {
    }

    static void register(Router router, Exchange x) {
        Mine mine = x.mine;

        // UserDTO {password (md5)}: whether it is the logged-in user's password.
        router.post("user/api/user/checkpassword", req -> {
            Account account = req.login();
            String password = trim(req.body().getString("password"));
            if (!password.equalsIgnoreCase(account.passwordMd5)) {
                throw new ApiError("US18");
            }
            return null;
        });

        // The Google secret to bind: {secret_key, google_auth_url}; the same one until it is bound.
        router.get("user/api/user/safe/google", req -> {
            Account account = req.login();
            String secret = mine.pendingGoogle.get(account.uid);
            if (secret == null) {
                secret = mine.newGoogleSecret();
                mine.pendingGoogle.put(account.uid, secret);
            }
            JSONObject data = new JSONObject(true);
            data.put("secret_key", secret);
            data.put("google_auth_url", "otpauth://totp/Quabevik:" + account.username + "?secret=" + secret + "&issuer=Quabevik");
            return data;
        });

        // BindGoogleDTO {google_code, secret_key}: binds the secret handed out above.
        router.post("user/api/user/safe/google", req -> {
            Account account = req.login();
            JSONObject body = req.body();
            String secret = trim(body.getString("secret_key"));
            String pending = mine.pendingGoogle.get(account.uid);
            if (pending == null || !pending.equals(secret)) {
                throw new ApiError("2007");
            }
            String code = trim(body.getString("google_code"));
            if (code.isEmpty()) {
                throw new ApiError("9001");
            }
            if (!UserRoutes.totp(secret, code, x.now())) {
                throw new ApiError("2003");
            }
            account.googleSecret = secret;
            mine.pendingGoogle.remove(account.uid);
            return null;
        });

        // BindTelDTO {tel, pass_code, country_code ("+86")}.
        router.post("user/api/user/safe/tel", req -> {
            Account account = req.login();
            JSONObject body = req.body();
            String tel = trim(body.getString("tel"));
            if (!tel.matches("[0-9]{5,15}")) {
                throw new ApiError("US09");
            }
            Account owner = x.accounts.find(tel);
            if (owner != null && owner != account) {
                throw new ApiError("1112");
            }
            if (!x.accounts.checkCode(tel, "BIND_TEL", trim(body.getString("pass_code")))) {
                throw new ApiError("2003");
            }
            account.tel = tel;
            account.countryCode = trim(body.getString("country_code")).replace("+", "");
            return null;
        });

        // {email, pass_code}.
        router.post("user/api/user/safe/email", req -> {
            Account account = req.login();
            JSONObject body = req.body();
            String email = trim(body.getString("email"));
            if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
                throw new ApiError("US11");
            }
            Account owner = x.accounts.find(email);
            if (owner != null && owner != account) {
                throw new ApiError("1001");
            }
            if (!x.accounts.checkCode(email, "BIND_EMAIL", trim(body.getString("pass_code")))) {
                throw new ApiError("2003");
            }
            account.email = email;
            return null;
        });

        // LoginVerificationDTO {status 1 on / 0 off, code}: the login second verifications.
        router.put("user/api/user/safe/tel", req -> {
            Account account = req.login();
            if (account.tel == null || account.tel.isEmpty()) {
                throw new ApiError("US32");
            }
            JSONObject body = req.body();
            checkSwitchCode(x, account.tel, body);
            account.telStatus = body.getIntValue("status") == 1;
            return null;
        });
        router.put("user/api/user/safe/email", req -> {
            Account account = req.login();
            if (account.email == null || account.email.isEmpty()) {
                throw new ApiError("US39");
            }
            JSONObject body = req.body();
            checkSwitchCode(x, account.email, body);
            account.emailStatus = body.getIntValue("status") == 1;
            return null;
        });
        router.put("user/api/user/safe/google", req -> {
            Account account = req.login();
            if (account.googleSecret == null) {
                throw new ApiError("US30");
            }
            JSONObject body = req.body();
            String code = trim(body.getString("code"));
            if (code.isEmpty()) {
                throw new ApiError("9001");
            }
            if (!UserRoutes.totp(account.googleSecret, code, x.now())) {
                throw new ApiError("2003");
            }
            account.googleStatus = body.getIntValue("status") == 1;
            return null;
        });

        // The identity review: {status 0 none / 1 under review / 2 approved / 3 refused, reason, en_reason}.
        router.get("user/api/user/getIdentifyStatusAndReason", req -> {
            Account account = req.login();
            JSONObject data = new JSONObject(true);
            data.put("status", account.identityStatus);
            data.put("reason", account.identityReason);
            data.put("en_reason", account.identityEnReason);
            return data;
        });

        // IdentitySumbitDTO {images [3 uploaded URLs], real_name, card_no[, province_name, city_name]}.
        router.post("user/api/user/china/verification", req -> submitIdentity(x, req, true));
        router.post("user/api/user/other/verification", req -> submitIdentity(x, req, false));

        // The user's C2C wallet flows, newest first: [{type_code, amount, coin_code, create_time}].
        router.get("asset/api/c2c/assetFlows", req -> {
            Account account = req.login();
            String type = trim(req.query("type_code"));
            String coin = trim(req.query("coin_code"));
            List<JSONObject> rows = new ArrayList<>();
            for (Mine.Flow f : mine.c2cFlows(account.uid)) {
                if (!type.isEmpty() && !type.equals(f.typeCode)) {
                    continue;
                }
                if (!coin.isEmpty() && !coin.equalsIgnoreCase(f.coinCode) && !coin.equalsIgnoreCase(alias(x, f.coinCode))) {
                    continue;
                }
                JSONObject row = new JSONObject(true);
                row.put("type_code", f.typeCode);
                row.put("amount", f.amount);
                row.put("coin_code", alias(x, f.coinCode));
                row.put("create_time", f.time);
                rows.add(row);
            }
            return page(rows, req.queryInt("page", 1));
        });

        // The seed's activities: [{id, picture_url, is_native, activity_name, link}].
        router.get("asset/api/activity/center/list", req -> {
            JSONArray activities = x.seed.getJSONArray("activities");
            return activities == null ? new JSONArray() : activities;
        });

        // {activity_system_candy_list: [type 1 candies], activity_candy_list: [type 2 candies]};
        // is_receive 1 when the caller (if logged in) has claimed it.
        router.get("asset/api/activity/candy/list", req -> {
            Account user = req.user();
            JSONArray system = new JSONArray();
            JSONArray activity = new JSONArray();
            for (Mine.Candy c : mine.candies.values()) {
                JSONObject row = new JSONObject(true);
                row.put("id", c.id);
                row.put("type", c.type);
                row.put("coin_name", alias(x, c.coin));
                row.put("amount", c.amount);
                row.put("total_amount", c.totalAmount);
                row.put("picture_url", c.pictureUrl);
                row.put("official_website", c.officialWebsite);
                row.put("condition_zh_describe", c.conditionZh);
                row.put("condition_en_describe", c.conditionEn);
                row.put("start_time", c.startTime);
                row.put("end_time", c.endTime);
                row.put("is_receive", mine.claimed(user, c) ? 1 : 0);
                (c.type == 1 ? system : activity).add(row);
            }
            JSONObject data = new JSONObject(true);
            data.put("activity_system_candy_list", system);
            data.put("activity_candy_list", activity);
            return data;
        });

        // The notices of the activity candies, by start time (the last is the newest):
        // [{id, zh_title, en_title, start_time, end_time, is_receive, state 0 coming / 1 running /
        // 2 ended, coin_code, amount}].
        router.get("asset/api/activity/candy/rule/list", req -> {
            Account user = req.user();
            long now = x.now();
            List<Mine.Candy> list = new ArrayList<>();
            for (Mine.Candy c : mine.candies.values()) {
                if (c.type == 2) {
                    list.add(c);
                }
            }
            list.sort(Comparator.comparingLong(c -> c.startTime));
            JSONArray rows = new JSONArray();
            for (Mine.Candy c : list) {
                JSONObject row = new JSONObject(true);
                row.put("id", c.id);
                row.put("zh_title", c.zhTitle);
                row.put("en_title", c.enTitle);
                row.put("start_time", c.startTime);
                row.put("end_time", c.endTime);
                row.put("is_receive", mine.claimed(user, c) ? 1 : 0);
                row.put("state", now >= c.endTime || c.claimed.add(c.amount).compareTo(c.totalAmount) > 0 ? 2 : now >= c.startTime ? 1 : 0);
                row.put("coin_code", alias(x, c.coin));
                row.put("amount", c.amount);
                rows.add(row);
            }
            return rows;
        });

        // {activity_id, type}: one claim per user and campaign, credited to the spot wallet.
        router.post("asset/api/activity/user/receive/candy", req -> {
            Account account = req.login();
            JSONObject body = req.body();
            Mine.Candy candy = mine.candies.get(body.getIntValue("activity_id"));
            if (candy == null || candy.type != body.getIntValue("type")) {
                throw new ApiError("AS04");
            }
            long now = x.now();
            if (now < candy.startTime) {
                throw new ApiError("1115");
            }
            if (now >= candy.endTime) {
                throw new ApiError("AC02");
            }
            if (account.userLevel < 2) {
                throw new ApiError("ASC01");
            }
            if (mine.claimed(account, candy)) {
                throw new ApiError("AC03");
            }
            if (candy.claimed.add(candy.amount).compareTo(candy.totalAmount) > 0) {
                throw new ApiError("AC02");
            }
            Markets.Coin coin = x.markets.coin(candy.coin);
            x.wallets.spot(account.uid, coin.id).credit(candy.amount);
            candy.claimed = candy.claimed.add(candy.amount);
            mine.claims.add(new Mine.Claim(account.uid, candy, candy.amount, now));
            return null;
        });

        // The user's candy claims, newest first: [{create_time, amount, coin_code, en_title, zh_title, type}].
        router.get("asset/api/activity/user/flow", req -> {
            Account account = req.login();
            List<JSONObject> rows = new ArrayList<>();
            List<Mine.Claim> claims = mine.claims(account.uid);
            for (int i = claims.size() - 1; i >= 0; i--) {
                Mine.Claim c = claims.get(i);
                JSONObject row = new JSONObject(true);
                row.put("create_time", c.time);
                row.put("amount", c.amount);
                row.put("coin_code", c.candy.coin);
                row.put("en_title", c.candy.enTitle);
                row.put("zh_title", c.candy.zhTitle);
                row.put("type", c.candy.type);
                rows.add(row);
            }
            return page(rows, req.queryInt("page", 1));
        });

        // The withdrawal fee of every coin: [{coin_code, coin_alias_code, withdraw_fee, min_withdraw}].
        router.get("asset/api/dw/getWithdrawalFee", req -> {
            JSONArray rows = new JSONArray();
            for (Markets.Coin c : x.markets.coins()) {
                JSONObject row = new JSONObject(true);
                row.put("coin_code", c.code);
                row.put("coin_alias_code", c.alias);
                row.put("withdraw_fee", c.withdrawFee.toPlainString());
                row.put("min_withdraw", c.minWithdraw.toPlainString());
                rows.add(row);
            }
            return rows;
        });
    }

    /** A second verification switch needs a code sent for SWITCH_VERIFICATION to the account's address. */
    private static void checkSwitchCode(Exchange x, String target, JSONObject body) {
        String code = trim(body.getString("code"));
        if (code.isEmpty()) {
            throw new ApiError("9001");
        }
        if (!x.accounts.checkCode(target, "SWITCH_VERIFICATION", code)) {
            throw new ApiError("2003");
        }
    }

    private static Object submitIdentity(Exchange x, Req req, boolean china) {
        Account account = req.login();
        if (account.userLevel > 1 || account.identityStatus == 2) {
            throw new ApiError("US22");
        }
        if (account.identityStatus == 1) {
            throw new ApiError("US24");
        }
        JSONObject body = req.body();
        JSONArray images = body.getJSONArray("images");
        if (images == null || images.size() != 3) {
            throw new ApiError("US14");
        }
        for (int i = 0; i < images.size(); i++) {
            if (trim(images.getString(i)).isEmpty()) {
                throw new ApiError("US14");
            }
        }
        String name = trim(body.getString("real_name"));
        String cardNo = trim(body.getString("card_no"));
        String province = trim(body.getString("province_name"));
        String city = trim(body.getString("city_name"));
        if (name.isEmpty() || cardNo.isEmpty() || (!china && (province.isEmpty() || city.isEmpty()))) {
            throw new ApiError("US14");
        }
        // One identity document belongs to one account.
        for (Account other : x.accounts.all()) {
            if (other != account && other.identity != null && other.identityStatus != 3
                    && cardNo.equalsIgnoreCase(other.identity.getString("card_no"))) {
                throw new ApiError("1114");
            }
        }
        JSONObject identity = new JSONObject(true);
        identity.put("country", china ? "CN" : "OTHER");
        identity.put("name", name);
        identity.put("card_no", cardNo);
        identity.put("province_name", province);
        identity.put("city_name", city);
        identity.put("images", images);
        identity.put("submit_time", x.now());
        account.identity = identity;
        account.identityStatus = 1;
        account.identityReason = "";
        account.identityEnReason = "";
        return null;
    }

    /** Page (from 1) of the rows. */
    private static JSONArray page(List<JSONObject> rows, int page) {
        JSONArray out = new JSONArray();
        int from = Math.max(0, (page - 1) * PAGE_SIZE);
        for (int i = from; i < rows.size() && i < from + PAGE_SIZE; i++) {
            out.add(rows.get(i));
        }
        return out;
    }

    /** The coin's alias ("USDT") for a code, or the code itself when the coin is unknown. */
    private static String alias(Exchange x, String code) {
        Markets.Coin coin = x.markets.coin(code);
        return coin == null ? code : coin.alias;
    }

    private static String trim(String s) {
        return s == null ? "" : s.trim();
    }
}
