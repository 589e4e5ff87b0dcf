package com.quabevik.stubserver;

import com.alibaba.fastjson.JSONObject;

/**
 * One user of the exchange. Passwords are kept as the app sends them: hashed by its Utils.md5.
 * {@link #toUserJson()} gives the fields of the app's UserDO.
 */
public final class Account {
    public final int uid;
    public String username;
    public String email = "";
    public String tel = "";
    public String countryCode = "";
    public String passwordMd5;
    public String payPasswordMd5;
    /** The session token; a new login replaces it. */
    public String token;
    public boolean activated;
    public String inviteCode;
    public String invitedBy;
    public long createTime;

    /** 1 = no identity verified, 2 = identity approved. */
    public int userLevel = 1;
    /** Identity review: 0 not submitted, 1 under review, 2 approved, 3 refused. */
    public int identityStatus;
    public String identityReason = "";
    public String identityEnReason = "";
    public JSONObject identity;

    /** Second verification at login: "tel", "google", "email" switched on; twiceAuthWay lists them. */
    public boolean telStatus;
    public boolean emailStatus;
    public boolean googleStatus;
    public String googleSecret;
    public boolean transferSwitch;

    /** C2C profile. */
    public String nickname = "";

    /** Favourite markets, by pair code ("btc_usdt"). */
    public final java.util.Set<String> optional = new java.util.LinkedHashSet<>();

    Account(int uid) {
        this.uid = uid;
    }

    public String twiceAuthWay() {
        StringBuilder b = new StringBuilder();
        if (telStatus) b.append(b.length() > 0 ? "," : "").append("tel");
        if (googleStatus) b.append(b.length() > 0 ? "," : "").append("google");
        if (emailStatus) b.append(b.length() > 0 ? "," : "").append("email");
        return b.toString();
    }

    /** The UserDO shape the app stores. */
    public JSONObject toUserJson() {
        JSONObject u = new JSONObject(true);
        u.put("uid", uid);
        u.put("checking_level", identityStatus);
        u.put("email", email);
        u.put("google_auth_url", googleSecret == null ? "" : "otpauth://totp/Quabevik:" + username + "?secret=" + googleSecret);
        u.put("google_status", googleStatus);
        u.put("invite_code", inviteCode);
        u.put("ip", "127.0.0.1");
        u.put("is_activated", activated ? 1 : 0);
        u.put("is_first_login", 0);
        u.put("is_google_authed", googleSecret != null ? 1 : 0);
        int safe = 1 + (tel != null && !tel.isEmpty() ? 1 : 0) + (googleSecret != null ? 1 : 0);
        u.put("safe_level", safe);
        u.put("tel", tel);
        u.put("tel_status", telStatus);
        u.put("timestamp", String.valueOf(createTime));
        u.put("twice_auth_way", twiceAuthWay());
        u.put("user_level", userLevel);
        u.put("vip", 0);
        u.put("zendesk_id", "");
        u.put("sso_url", "");
        u.put("user_type", "1");
        u.put("username", username);
        u.put("token", token);
        u.put("uuid", "u" + uid);
        u.put("email_status", emailStatus);
        u.put("transfer_switch", transferSwitch);
        u.put("name", identity == null ? "" : identity.getString("name"));
        return u;
    }
}
