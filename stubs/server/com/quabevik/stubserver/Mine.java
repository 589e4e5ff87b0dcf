package com.quabevik.stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * What the Mine area keeps: Google authenticator secrets handed out but not bound yet, the flows of
 * the C2C wallet, the seed's activity centre and candy campaigns, and the candy claims. The
 * identity review that people at the exchange do by hand is {@link #approveIdentity} /
 * {@link #refuseIdentity}, which only a test calls.
 */
public final class Mine {

    /** C2C wallet flow types, as the app's finance screen names them. */
    public static final String FLOW_TRANSFER_IN = "001";
    public static final String FLOW_TRANSFER_OUT = "002";
    public static final String FLOW_BUY = "003";
    public static final String FLOW_SELL = "004";

    /** One movement of a user's C2C wallet; amount is signed (+ in, - out). */
    public static final class Flow {
        public final int uid;
        public final String typeCode;
        public final BigDecimal amount;
        public final String coinCode;
        public final long time;

        Flow(int uid, String typeCode, BigDecimal amount, String coinCode, long time) {
            this.uid = uid;
            this.typeCode = typeCode;
            this.amount = amount;
            this.coinCode = coinCode;
            this.time = time;
        }
    }

    /** A candy campaign of the seed: type 1 system candy, type 2 activity candy. */
    public static final class Candy {
        public int id;
        public int type;
        /** The coin given, by code ("eos"). */
        public String coin;
        /** What one claim gives, and what the campaign gives in all. */
        public BigDecimal amount;
        public BigDecimal totalAmount;
        public BigDecimal claimed = BigDecimal.ZERO;
        public long startTime;
        public long endTime;
        public String zhTitle;
        public String enTitle;
        public String pictureUrl;
        public String officialWebsite;
        public String conditionZh;
        public String conditionEn;
    }

    /** One claim: it credited amount of coin to the user's spot wallet. */
    public static final class Claim {
        public final int uid;
        public final Candy candy;
        public final BigDecimal amount;
        public final long time;

        Claim(int uid, Candy candy, BigDecimal amount, long time) {
            this.uid = uid;
            this.candy = candy;
            this.amount = amount;
            this.time = time;
        }
    }

    private final Exchange exchange;
    private final SecureRandom random = new SecureRandom();
    /** uid -> a Google secret shown to the user and not bound yet. */
    final Map<Integer, String> pendingGoogle = new HashMap<>();
    final List<Flow> flows = new ArrayList<>();
    final Map<Integer, Candy> candies = new LinkedHashMap<>();
    final List<Claim> claims = new ArrayList<>();

    Mine(Exchange exchange) {
        this.exchange = exchange;
        long day = 24L * 3600 * 1000;
        long now = exchange.now();
        JSONArray seeded = exchange.seed.getJSONArray("candies");
        if (seeded != null) {
            for (int i = 0; i < seeded.size(); i++) {
                JSONObject c = seeded.getJSONObject(i);
                Candy candy = new Candy();
                candy.id = c.getIntValue("id");
                candy.type = c.getIntValue("type");
                candy.coin = c.getString("coin");
                candy.amount = c.getBigDecimal("amount");
                candy.totalAmount = c.getBigDecimal("total_amount");
                // The seed gives the window in days from the server's start.
                candy.startTime = now + Math.round(c.getDoubleValue("start_day") * day);
                candy.endTime = now + Math.round(c.getDoubleValue("end_day") * day);
                candy.zhTitle = c.getString("zh_title");
                candy.enTitle = c.getString("en_title");
                candy.pictureUrl = c.getString("picture_url") == null ? "" : c.getString("picture_url");
                candy.officialWebsite = c.getString("official_website");
                candy.conditionZh = c.getString("condition_zh_describe");
                candy.conditionEn = c.getString("condition_en_describe");
                candies.put(candy.id, candy);
            }
        }
    }

    /**
     * Records a movement of the user's C2C wallet for the finance records (api/c2c/assetFlows).
     * typeCode is one of the FLOW_ constants; amount is what moved (its sign follows the type:
     * transfer in and buy add, transfer out and sell take).
     */
    public void recordC2cFlow(int uid, String coinCode, String typeCode, BigDecimal amount) {
        BigDecimal abs = amount.abs();
        boolean out = FLOW_TRANSFER_OUT.equals(typeCode) || FLOW_SELL.equals(typeCode);
        flows.add(new Flow(uid, typeCode, out ? abs.negate() : abs, coinCode, exchange.now()));
    }

    /** The user's C2C flows, newest first. */
    public List<Flow> c2cFlows(int uid) {
        List<Flow> list = new ArrayList<>();
        for (Flow f : flows) {
            if (f.uid == uid) {
                list.add(f);
            }
        }
        Collections.reverse(list);
        return list;
    }

    /** Test only: the exchange approves the identity the user submitted (level 2). */
    public void approveIdentity(int uid) {
        synchronized (exchange) {
            Account a = account(uid);
            if (a.identityStatus != 1) {
                throw new IllegalStateException("no identity under review for " + uid);
            }
            a.identityStatus = 2;
            a.userLevel = 2;
            a.identityReason = "";
            a.identityEnReason = "";
        }
    }

    /** Test only: the exchange refuses the identity the user submitted, saying why. */
    public void refuseIdentity(int uid, String reason, String enReason) {
        synchronized (exchange) {
            Account a = account(uid);
            if (a.identityStatus != 1) {
                throw new IllegalStateException("no identity under review for " + uid);
            }
            a.identityStatus = 3;
            a.userLevel = 1;
            a.identityReason = reason == null ? "" : reason;
            a.identityEnReason = enReason == null ? "" : enReason;
        }
    }

    /** Test only: the code the user's authenticator app shows now for the bound (or pending) secret. */
    public String googleCode(int uid) {
        Account a = account(uid);
        String secret = a.googleSecret != null ? a.googleSecret : pendingGoogle.get(uid);
        if (secret == null) {
            throw new IllegalStateException("no Google secret for " + uid);
        }
        return String.format("%06d", UserRoutes.totpAt(UserRoutes.base32(secret), exchange.now() / 1000 / 30));
    }

    public List<Claim> claims(int uid) {
        List<Claim> list = new ArrayList<>();
        for (Claim c : claims) {
            if (c.uid == uid) {
                list.add(c);
            }
        }
        return list;
    }

    boolean claimed(Account user, Candy candy) {
        if (user == null) {
            return false;
        }
        for (Claim c : claims) {
            if (c.uid == user.uid && c.candy == candy) {
                return true;
            }
        }
        return false;
    }

    /** A new random base32 secret (160 bits, as authenticator apps expect). */
    String newGoogleSecret() {
        String alphabet = "ABCDEFGHIJKLMNOPQRSTUVWXYZ234567";
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < 32; i++) {
            b.append(alphabet.charAt(random.nextInt(32)));
        }
        return b.toString();
    }

    private Account account(int uid) {
        Account a = exchange.accounts.byUid(uid);
        if (a == null) {
            throw new IllegalArgumentException("no account " + uid);
        }
        return a;
    }
}
