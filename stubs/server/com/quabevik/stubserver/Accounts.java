package com.quabevik.stubserver;

import com.alibaba.fastjson.JSONObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The exchange's accounts, their session tokens and the verification codes that a mail or SMS
 * service would carry: those are printed on the server's console instead (and a test may read
 * them with {@link #lastCode}).
 */
public final class Accounts {
    private final Exchange exchange;
    private final Map<Integer, Account> byUid = new LinkedHashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private int nextUid = 10001;

    Accounts(Exchange exchange) {
        this.exchange = exchange;
    }

    Account seed(JSONObject a) {
        Account account = create(a.getIntValue("uid"), a.getString("username"), md5(a.getString("password")));
        account.email = a.getString("email") == null ? "" : a.getString("email");
        account.tel = a.getString("tel") == null ? "" : a.getString("tel");
        account.countryCode = a.getString("country_code") == null ? "" : a.getString("country_code");
        account.activated = a.getBooleanValue("activated");
        account.userLevel = a.getIntValue("user_level");
        account.identityStatus = account.userLevel > 1 ? 2 : 0;
        account.telStatus = a.getBooleanValue("tel_status");
        account.emailStatus = a.getBooleanValue("email_status");
        return account;
    }

    /** A new account; uid 0 takes the next free one. */
    public Account create(int uid, String username, String passwordMd5) {
        if (uid == 0) {
            uid = nextUid;
        }
        nextUid = Math.max(nextUid, uid + 1);
        Account account = new Account(uid);
        account.username = username;
        account.passwordMd5 = passwordMd5;
        account.createTime = exchange.now();
        account.inviteCode = Integer.toString(uid, 36).toUpperCase();
        byUid.put(uid, account);
        return account;
    }

    public Account byUid(int uid) {
        return byUid.get(uid);
    }

    /** By user name, e-mail or phone number. */
    public Account find(String name) {
        if (name == null || name.isEmpty()) {
            return null;
        }
        for (Account a : byUid.values()) {
            if (name.equalsIgnoreCase(a.username) || name.equalsIgnoreCase(a.email) || name.equals(a.tel)) {
                return a;
            }
        }
        return null;
    }

    public Account byToken(String token) {
        if (token == null || token.isEmpty()) {
            return null;
        }
        for (Account a : byUid.values()) {
            if (token.equals(a.token)) {
                return a;
            }
        }
        return null;
    }

    public List<Account> all() {
        return new ArrayList<>(byUid.values());
    }

    /** Starts a new session for the account and returns its token. */
    public String newToken(Account account) {
        account.token = new BigInteger(130, random).toString(32);
        return account.token;
    }

    /** Makes a six-digit code for (target, purpose), keeps it and prints it on the console. */
    public String issueCode(String target, String purpose) {
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(key(target, purpose), code);
        System.out.println("[stand-in server] verification code for " + target + " (" + purpose + "): " + code);
        return code;
    }

    /** True and used up when the code matches the last one issued for (target, purpose). */
    public boolean checkCode(String target, String purpose, String code) {
        String k = key(target, purpose);
        if (code != null && code.equals(codes.get(k))) {
            codes.remove(k);
            return true;
        }
        return false;
    }

    /** The last code issued for (target, purpose), for a test's own call. */
    public String lastCode(String target, String purpose) {
        return codes.get(key(target, purpose));
    }

    private static String key(String target, String purpose) {
        return String.valueOf(target).toLowerCase() + "|" + purpose;
    }

    /** 32 lowercase hex digits, as the app's Utils.md5. */
    public static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder b = new StringBuilder();
            for (byte d : digest) {
                b.append(String.format("%02x", d & 0xff));
            }
            return b.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
