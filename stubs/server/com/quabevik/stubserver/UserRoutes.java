package com.quabevik.stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigInteger;
import java.nio.ByteBuffer;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;

/**
 * The User area's endpoints: captcha challenges, verification codes, register and activate,
 * prelogin and login (with the second verification), the app token and the user info, forgotten
 * and changed passwords, the country list and the favourites list.
 * <p>
 * Verification codes go through {@link Accounts#issueCode} with the target the app names (the
 * e-mail address or phone number) and, as purpose, the code_type it sends (REGISTER,
 * FORGET_PASSWORD, MODIFY_PAY_PASSWORD, ACTIVATE, BIND_TEL, BIND_EMAIL, SWITCH_VERIFICATION);
 * the login sender's purpose is "LOGIN" and the activation sender's "ACTIVATE", to the account's
 * e-mail (its phone number when it has none).
 */
final class UserRoutes {
    /** A code for the same target and purpose is sent at most once a minute. */
    static final long RESEND_MILLIS = 60_000;
    /** How long a passed prelogin allows the login (and its code sender). */
    static final long PRELOGIN_MILLIS = 10 * 60_000;
    /** How long the token of api/user/userVerify allows the password reset. */
    static final long FORGET_MILLIS = 30 * 60_000;
    /** Wrong second verification codes before the prelogin must be passed again. */
    static final int MAX_CODE_ATTEMPTS = 3;

    /** The code types of the app's GtCodeTypeEnum. */
    static final List<String> CODE_TYPES = Arrays.asList("REGISTER", "FORGET_PASSWORD", "MODIFY_PAY_PASSWORD",
            "ACTIVATE", "BIND_TEL", "BIND_EMAIL", "SWITCH_VERIFICATION");

    private UserRoutes() {
    }

    /** A passed prelogin: the password and captcha were right at {@link #time}. */
    private static final class Pass {
        final long time;
        int wrongCodes;

        Pass(long time) {
            this.time = time;
        }
    }

    /** A password reset allowed by api/user/userVerify, for the account asked with {@link #target}. */
    private static final class Reset {
        final int uid;
        final String target;
        final long time;

        Reset(int uid, String target, long time) {
            this.uid = uid;
            this.target = target;
            this.time = time;
        }
    }

    static void register(Router router, Exchange x) {
        Map<Integer, Pass> prelogins = new HashMap<>();
        Map<String, Reset> resets = new HashMap<>();
        Map<String, Long> lastSent = new HashMap<>();
        SecureRandom random = new SecureRandom();

        // GtCodeDTO {username}: a captcha challenge for the account.
        router.post("user/api/gt/code", req -> {
            JSONObject data = new JSONObject(true);
            data.put("gt", Captcha.GT);
            data.put("challenge", x.captcha.issue(req.body().getString("username")));
            return data;
        });

        // SendCodeDTO {challenge, validate, seccode, status, code_type, username (the target),
        // carrier EMAIL|TEL, country_code}.
        Router.Handler sendCode = req -> {
            JSONObject body = req.body();
            captcha(x, body);
            String target = target(body);
            String type = body.getString("code_type");
            if (type == null || !CODE_TYPES.contains(type)) {
                throw new ApiError("US26");
            }
            Account owner = x.accounts.find(target);
            switch (type) {
                case "REGISTER":
                    if (owner != null) {
                        throw new ApiError(isEmail(target) ? "1001" : "1112");
                    }
                    break;
                case "FORGET_PASSWORD":
                case "ACTIVATE":
                    if (owner == null) {
                        throw new ApiError("US21");
                    }
                    break;
                case "BIND_TEL":
                case "BIND_EMAIL":
                    Account me = req.login();
                    if (owner != null && owner != me) {
                        throw new ApiError(isEmail(target) ? "1001" : "1112");
                    }
                    break;
                default:
                    req.login();
                    break;
            }
            send(x, lastSent, target, type);
            return null;
        };
        router.post("user/api/codeSend", sendCode);
        router.post("user/api/sms/sender", sendCode);

        // UserDTO {username, password, re_password (md5), status, challenge, validate, seccode,
        // pass_code, invitor_id, user_from, register_type EMAIL|TEL, country_code}.
        router.post("user/api/user/register", req -> {
            JSONObject body = req.body();
            captcha(x, body);
            String username = trim(body.getString("username"));
            boolean email = "EMAIL".equalsIgnoreCase(body.getString("register_type"))
                    || (body.getString("register_type") == null && isEmail(username));
            if (username.isEmpty()) {
                throw new ApiError("US14");
            }
            if (email && !isEmail(username)) {
                throw new ApiError("US11");
            }
            if (!email && !username.matches("[0-9]{5,15}")) {
                throw new ApiError("US09");
            }
            if (x.accounts.find(username) != null) {
                throw new ApiError(email ? "1001" : "1112");
            }
            String password = password(body.getString("password"));
            if (!password.equals(body.getString("re_password"))) {
                throw new ApiError("US16");
            }
            Account inviter = null;
            String invitor = trim(body.getString("invitor_id"));
            if (!invitor.isEmpty()) {
                inviter = inviter(x, invitor);
                if (inviter == null) {
                    throw new ApiError("1207");
                }
            }
            if (!x.accounts.checkCode(username, "REGISTER", body.getString("pass_code"))) {
                throw new ApiError("2003");
            }
            Account account = x.accounts.create(0, username, password);
            if (email) {
                account.email = username;
            } else {
                account.tel = username;
                account.countryCode = trim(body.getString("country_code")).replace("+", "");
            }
            // The code proved the address, so the account is active at once.
            account.activated = true;
            account.invitedBy = inviter == null ? null : String.valueOf(inviter.uid);
            return account.toUserJson();
        });

        // SendCodeDTO {username, captcha}: the activation code, to the account's own address.
        router.post("user/api/app/user/activate/sender", req -> {
            JSONObject body = req.body();
            captcha(x, body);
            Account account = x.accounts.find(target(body));
            if (account == null) {
                throw new ApiError("US21");
            }
            send(x, lastSent, activationTarget(account), "ACTIVATE");
            return null;
        });

        // UserDTO {username, pass_code}.
        router.post("user/api/app/user/activate", req -> {
            JSONObject body = req.body();
            Account account = x.accounts.find(trim(body.getString("username")));
            if (account == null) {
                throw new ApiError("US21");
            }
            if (!account.activated) {
                if (!x.accounts.checkCode(activationTarget(account), "ACTIVATE", body.getString("pass_code"))) {
                    throw new ApiError("2003");
                }
                account.activated = true;
            }
            return null;
        });

        // LoginPreDTO {username, password (md5), challenge, validate, seccode, status}: the user
        // as UserDO (is_activated, twice_auth_way, tel, email), without a session.
        router.post("user/api/user/prelogin", req -> {
            JSONObject body = req.body();
            captcha(x, body);
            Account account = checkPassword(x, body);
            prelogins.put(account.uid, new Pass(x.now()));
            JSONObject user = account.toUserJson();
            user.put("token", null);
            return user;
        });

        // No body: the account is the authorization_username of the headers, which must have
        // passed the prelogin. The code goes by the first of its second verifications.
        router.post("user/api/user/login/sender", req -> {
            Account account = x.accounts.find(req.header("authorization_username"));
            if (account == null) {
                throw new ApiError("US21");
            }
            prelogin(x, prelogins, account);
            String target = loginCodeTarget(account);
            if (target == null) {
                throw new ApiError("2001");
            }
            send(x, lastSent, target, "LOGIN");
            return null;
        });

        // LoginDTO {username, password (md5), code}: a new session, {token, uid, username}.
        router.post("user/api/user/login", req -> {
            JSONObject body = req.body();
            Account account = checkPassword(x, body);
            if (!account.activated) {
                throw new ApiError("1004");
            }
            Pass pass = prelogin(x, prelogins, account);
            String way = firstWay(account);
            if (!way.isEmpty()) {
                String code = trim(body.getString("code"));
                boolean right = "google".equals(way)
                        ? totp(account.googleSecret, code, x.now())
                        : x.accounts.checkCode(loginCodeTarget(account), "LOGIN", code);
                if (!right) {
                    if (++pass.wrongCodes >= MAX_CODE_ATTEMPTS) {
                        prelogins.remove(account.uid);
                        throw new ApiError("US37");
                    }
                    throw new ApiError(code.isEmpty() ? "9001" : "2003");
                }
            }
            prelogins.remove(account.uid);
            x.accounts.newToken(account);
            return session(account);
        });

        // UserDTO {username}: the app token of the session in the headers.
        router.post("user/api/app/user/login", req -> {
            Account account = req.login();
            String username = trim(req.body().getString("username"));
            if (!username.isEmpty() && x.accounts.find(username) != account) {
                throw new ApiError("3002", 401, "the session belongs to another account");
            }
            return session(account);
        });

        router.get("user/api/user/info", req -> req.login().toUserJson());

        // The help centre's sign-in (ZENDESK_LOGIN + username/uid/token/?return_to=...): the path's
        // token must be the session of the account that the path names; it goes on to return_to.
        router.get("user/api/user/zendesk/{username}/{uid}/{token}", req -> {
            Account account = x.accounts.byToken(req.param("token"));
            if (account == null || !account.username.equals(req.param("username"))
                    || !String.valueOf(account.uid).equals(req.param("uid"))) {
                throw new ApiError("3002", 401, "login required");
            }
            HttpUrl to = HttpUrl.parse(String.valueOf(req.query("return_to")));
            if (to == null) {
                throw new ApiError("ME04", 404, "no page to return to");
            }
            return Router.Reply.raw(new MockResponse().setResponseCode(302).setHeader("Location", to.toString()));
        });

        // UserDTO {username, challenge, validate, seccode, status, token_type FORGET_PASSWORD_TOKEN}:
        // {uid, username, token}; the token allows api/user/forget/password.
        router.post("user/api/user/userVerify", req -> {
            JSONObject body = req.body();
            captcha(x, body);
            if (!"FORGET_PASSWORD_TOKEN".equals(body.getString("token_type"))) {
                throw new ApiError("0");
            }
            String name = trim(body.getString("username"));
            Account account = x.accounts.find(name);
            if (account == null) {
                throw new ApiError("US21");
            }
            String token = new BigInteger(130, random).toString(32);
            resets.put(token, new Reset(account.uid, name, x.now()));
            JSONObject data = new JSONObject(true);
            data.put("uid", String.valueOf(account.uid));
            data.put("username", account.username);
            data.put("token", token);
            return data;
        });

        // UserDTO {username, password, re_password (md5), pass_code, token}: the code sent for
        // FORGET_PASSWORD to the account's address. Ends the account's session.
        router.post("user/api/user/forget/password", req -> {
            JSONObject body = req.body();
            String token = trim(body.getString("token"));
            if (token.isEmpty()) {
                token = trim(req.header("authorization_token"));
            }
            Reset reset = resets.get(token);
            if (reset == null || x.now() - reset.time > FORGET_MILLIS) {
                resets.remove(token);
                throw new ApiError("US41");
            }
            Account account = x.accounts.byUid(reset.uid);
            String username = trim(body.getString("username"));
            if (!username.isEmpty() && x.accounts.find(username) != account) {
                throw new ApiError("US41");
            }
            String password = password(body.getString("password"));
            if (!password.equals(body.getString("re_password"))) {
                throw new ApiError("US16");
            }
            String code = body.getString("pass_code");
            boolean right = false;
            for (String target : new String[]{reset.target, account.email, account.tel}) {
                if (!right && target != null && !target.isEmpty()) {
                    right = x.accounts.checkCode(target, "FORGET_PASSWORD", code);
                }
            }
            if (!right) {
                throw new ApiError("2003");
            }
            account.passwordMd5 = password;
            account.token = null;
            resets.remove(token);
            return null;
        });

        // UserDTO {old_password, password, re_password (md5)} of the logged-in user.
        router.post("user/api/user/password", req -> {
            Account account = req.login();
            JSONObject body = req.body();
            if (!account.passwordMd5.equals(body.getString("old_password"))) {
                throw new ApiError("US18");
            }
            String password = password(body.getString("password"));
            if (!password.equals(body.getString("re_password"))) {
                throw new ApiError("US16");
            }
            if (password.equals(account.passwordMd5)) {
                throw new ApiError("US17");
            }
            account.passwordMd5 = password;
            return null;
        });

        // The dialling codes, from the seed's "countries".
        router.get("platform/api/country", req -> {
            JSONArray countries = x.seed.getJSONArray("countries");
            return countries == null ? new JSONArray() : countries;
        });
    }

    /** Refuses unless the body answers a challenge this server issued, as the captcha service would. */
    private static void captcha(Exchange x, JSONObject body) {
        if (!x.captcha.check(body.getString("challenge"), body.getString("validate"), body.getString("seccode"))) {
            throw new ApiError("US27");
        }
    }

    /** The SendCodeDTO's address: an e-mail for carrier EMAIL, a phone number for TEL. */
    private static String target(JSONObject body) {
        String target = trim(body.getString("username"));
        if (target.isEmpty()) {
            throw new ApiError("US14");
        }
        String carrier = body.getString("carrier");
        if ("EMAIL".equalsIgnoreCase(carrier) && !isEmail(target)) {
            throw new ApiError("US11");
        }
        if ("TEL".equalsIgnoreCase(carrier) && !target.matches("[0-9]{5,15}")) {
            throw new ApiError("US09");
        }
        return target;
    }

    /** Issues the code, once a minute at most per target and purpose. */
    private static void send(Exchange x, Map<String, Long> lastSent, String target, String purpose) {
        String key = target.toLowerCase() + "|" + purpose;
        Long last = lastSent.get(key);
        long now = x.now();
        if (last != null && now - last < RESEND_MILLIS) {
            throw new ApiError("US36");
        }
        lastSent.put(key, now);
        x.accounts.issueCode(target, purpose);
    }

    /** The account of body.username whose md5 password is body.password. */
    private static Account checkPassword(Exchange x, JSONObject body) {
        Account account = x.accounts.find(trim(body.getString("username")));
        if (account == null) {
            throw new ApiError("US21");
        }
        if (!account.passwordMd5.equals(body.getString("password"))) {
            throw new ApiError("US19");
        }
        return account;
    }

    private static Pass prelogin(Exchange x, Map<Integer, Pass> prelogins, Account account) {
        Pass pass = prelogins.get(account.uid);
        if (pass == null || x.now() - pass.time > PRELOGIN_MILLIS) {
            prelogins.remove(account.uid);
            throw new ApiError("US41");
        }
        return pass;
    }

    /** "tel", "google", "email" or "" (none): the first of the account's second verifications. */
    private static String firstWay(Account account) {
        String ways = account.twiceAuthWay();
        return ways.isEmpty() ? "" : ways.split(",")[0];
    }

    /** Where the login code goes; null when the second verification is Google's (or none). */
    private static String loginCodeTarget(Account account) {
        switch (firstWay(account)) {
            case "tel":
                return account.tel;
            case "email":
                return account.email;
            default:
                return null;
        }
    }

    private static String activationTarget(Account account) {
        return account.email != null && !account.email.isEmpty() ? account.email : account.tel;
    }

    private static JSONObject session(Account account) {
        JSONObject data = new JSONObject(true);
        data.put("token", account.token);
        data.put("uid", String.valueOf(account.uid));
        data.put("username", account.username);
        return data;
    }

    /** An inviter by invite code or uid. */
    private static Account inviter(Exchange x, String invitor) {
        for (Account a : x.accounts.all()) {
            if (invitor.equalsIgnoreCase(a.inviteCode) || invitor.equals(String.valueOf(a.uid))) {
                return a;
            }
        }
        return null;
    }

    /** An md5 password as the app sends it: 32 hex digits. */
    private static String password(String md5) {
        if (md5 == null || !md5.matches("[0-9a-fA-F]{32}")) {
            throw new ApiError("US08");
        }
        return md5.toLowerCase();
    }

    private static boolean isEmail(String s) {
        return s != null && s.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");
    }

    private static String trim(String s) {
        return s == null ? "" : s.trim();
    }

    /**
     * An authenticator code (RFC 6238: HMAC-SHA1, 30 s steps, 6 digits) of the base32 secret,
     * accepted one step early or late.
     */
    static boolean totp(String secret, String code, long millis) {
        if (secret == null || secret.isEmpty() || code == null || !code.matches("[0-9]{6}")) {
            return false;
        }
        byte[] key = base32(secret);
        long step = millis / 1000 / 30;
        for (long s = step - 1; s <= step + 1; s++) {
            if (String.format("%06d", totpAt(key, s)).equals(code)) {
                return true;
            }
        }
        return false;
    }

    static int totpAt(byte[] key, long step) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(key, "HmacSHA1"));
            byte[] hash = mac.doFinal(ByteBuffer.allocate(8).putLong(step).array());
            int offset = hash[hash.length - 1] & 0x0f;
            int binary = ((hash[offset] & 0x7f) << 24) | ((hash[offset + 1] & 0xff) << 16)
                    | ((hash[offset + 2] & 0xff) << 8) | (hash[offset + 3] & 0xff);
            return binary % 1_000_000;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static byte[] base32(String text) {
        String alphabet = "ABCDEFGHIJKLMNOPQRSTUVWXYZ234567";
        String s = text.toUpperCase().replace("=", "").replace(" ", "");
        ByteBuffer out = ByteBuffer.allocate(s.length() * 5 / 8 + 1);
        int buffer = 0;
        int bits = 0;
        for (char c : s.toCharArray()) {
            int v = alphabet.indexOf(c);
            if (v < 0) {
                continue;
            }
            buffer = (buffer << 5) | v;
            bits += 5;
            if (bits >= 8) {
                out.put((byte) (buffer >> (bits - 8)));
                bits -= 8;
            }
        }
        return Arrays.copyOf(out.array(), out.position());
    }
}
