package com.quabevik.stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

/**
 * What the C2C area keeps: the payment types and the users' bound payment methods, the ads (each
 * SELL ad holds its coin frozen in the owner's C2C wallet), the orders taken from them with their
 * life cycle, the appeals and the notices the order events make. Rules and time limits come from
 * the seed's "c2c" section; every time is the exchange's clock. What support staff decide by hand
 * (an appeal) is {@link #settleAppeal}, which only a test calls.
 *
 * Order status: 1 placed (waiting for payment), 2 paid, 3 appeal raised by the seller, 4 appeal
 * raised by the buyer, 5 completed, 6 cancelled by the buyer who owns the ad, 7 cancelled by the
 * buyer who placed it, 8 not paid in time, 9 appeal decided for the seller (cancelled), 10 appeal
 * decided for the buyer (completed). side 1: the placer sells (a BUY ad), 2: the placer buys.
 */
public final class C2c {

    /** Notice types, as the app's notice list names them. */
    public static final int NOTICE_CREATED = 1;
    public static final int NOTICE_MARKED_PAID = 2;
    public static final int NOTICE_RECEIPT_CONFIRMED = 3;
    public static final int NOTICE_RELEASED = 4;
    public static final int NOTICE_CANCELLED = 5;
    public static final int NOTICE_CONFIRM_SOON = 6;
    public static final int NOTICE_APPEALED = 7;
    public static final int NOTICE_APPEALED_AGAINST = 8;
    public static final int NOTICE_APPEAL_DECIDED = 9;
    public static final int NOTICE_APPEAL_CANCELLED = 10;

    public static final class PayType {
        public int id;
        /** "bank", "alipay" or "wxpay". */
        public String code;
        public String cnDesc;
        public String enDesc;
        /** The colour of its placeholder logo. */
        public String color;
    }

    /** A payment method a user bound: the account the user is paid to. */
    public static final class Binding {
        public int id;
        public int uid;
        public int payType;
        public boolean on = true;
        public String accountName;
        public String cardNum;
        public String bank;
        public String branch;
        public String img;
    }

    /** The limits of the ads of one coin (fiat totals of one order). */
    public static final class CoinRule {
        public Markets.Coin coin;
        public BigDecimal minAmount;
        public BigDecimal maxAmount;
    }

    public static final class Ad {
        public long tradeId;
        public int uid;
        public Markets.Coin coin;
        /** "BUY": the owner buys; "SELL": the owner sells. */
        public String side;
        public BigDecimal price;
        public BigDecimal amount;
        /** Taken by orders that are open or completed; amount - dealStock can still be taken. */
        public BigDecimal dealStock = BigDecimal.ZERO;
        /** Taken by completed orders. */
        public BigDecimal completed = BigDecimal.ZERO;
        /** What a SELL ad still holds frozen in the owner's C2C wallet. */
        public BigDecimal frozen = BigDecimal.ZERO;
        public BigDecimal minMoney;
        public BigDecimal maxMoney;
        public String remark;
        public String currency;
        public List<Integer> payTypes = new ArrayList<>();
        /** "TRADING", "PAUSE", "CANCELLED" or "FINISHED". */
        public String status = "TRADING";
        public long createTime;

        public BigDecimal remaining() {
            return amount.subtract(dealStock);
        }
    }

    public static final class Order {
        public String orderId;
        public Ad ad;
        /** The user who took the ad. */
        public int uid;
        /** The ad's owner. */
        public int merchantId;
        public int side;
        public int status = 1;
        public BigDecimal price;
        public BigDecimal amount;
        public BigDecimal totalMoney;
        public long createTime;
        public long payEndTime;
        public long payTime;
        public long appealTime;
        public long doneTime;
        /** 0 none, 1 raised by the seller, 2 raised by the buyer. */
        public int appealType;
        /** The buyer's appeal text and pictures, and the seller's (pictures ";"-joined). */
        public String remark = "";
        public String picture = "";
        public String sellRemark = "";
        public String sellPicture = "";

        public int seller() {
            return side == 1 ? uid : merchantId;
        }

        public int buyer() {
            return side == 1 ? merchantId : uid;
        }

        public boolean open() {
            return status >= 1 && status <= 4;
        }

        public boolean party(int who) {
            return who == uid || who == merchantId;
        }
    }

    public static final class Notice {
        public int id;
        public int uid;
        public int type;
        public long createTime;
        public String payload;
        public int isRead;
    }

    private final Exchange exchange;
    public final String currency;
    /** Minutes the buyer has to pay, before a party may appeal after payment, and before the phone. */
    public final int payMinutes;
    public final int appealMinutes;
    public final int telMinutes;
    /** An ad's price may differ from the reference price by this share at most. */
    public final BigDecimal priceBand;
    public final int maxOpenAds;
    public final int dailyCancelLimit;
    public final int maxPictures;
    public final int maxRemark;

    final Map<Integer, PayType> payTypes = new LinkedHashMap<>();
    final Map<Integer, CoinRule> coins = new LinkedHashMap<>();
    final List<Binding> bindings = new ArrayList<>();
    final Map<Long, Ad> ads = new LinkedHashMap<>();
    final Map<String, Order> orders = new LinkedHashMap<>();
    final List<Notice> notices = new ArrayList<>();
    /** uid -> times the user cancelled an order as its buyer. */
    final Map<Integer, List<Long>> cancels = new LinkedHashMap<>();
    private int nextBindingId = 1;
    private long nextTradeId = 1001;
    private int nextOrderSeq = 1;
    private int nextNoticeId = 1;

    C2c(Exchange exchange) {
        this.exchange = exchange;
        JSONObject c = exchange.seed.getJSONObject("c2c");
        if (c == null) {
            c = new JSONObject();
        }
        currency = c.getString("currency") == null ? "cny" : c.getString("currency");
        payMinutes = c.getIntValue("pay_minutes") > 0 ? c.getIntValue("pay_minutes") : 15;
        appealMinutes = c.getIntValue("appeal_minutes") > 0 ? c.getIntValue("appeal_minutes") : 10;
        telMinutes = c.getIntValue("tel_minutes") > 0 ? c.getIntValue("tel_minutes") : 10;
        priceBand = c.getBigDecimal("price_band") == null ? new BigDecimal("0.5") : c.getBigDecimal("price_band");
        maxOpenAds = c.getIntValue("max_open_ads") > 0 ? c.getIntValue("max_open_ads") : 5;
        dailyCancelLimit = c.getIntValue("daily_cancel_limit") > 0 ? c.getIntValue("daily_cancel_limit") : 3;
        maxPictures = c.getIntValue("max_pictures") > 0 ? c.getIntValue("max_pictures") : 5;
        maxRemark = c.getIntValue("max_remark") > 0 ? c.getIntValue("max_remark") : 200;
        JSONArray types = c.getJSONArray("pay_types");
        for (int i = 0; types != null && i < types.size(); i++) {
            JSONObject t = types.getJSONObject(i);
            PayType p = new PayType();
            p.id = t.getIntValue("id");
            p.code = t.getString("pay_type");
            p.cnDesc = t.getString("cn_desc");
            p.enDesc = t.getString("en_desc");
            p.color = t.getString("color") == null ? "#888888" : t.getString("color");
            payTypes.put(p.id, p);
        }
        JSONArray cs = c.getJSONArray("coins");
        for (int i = 0; cs != null && i < cs.size(); i++) {
            JSONObject r = cs.getJSONObject(i);
            CoinRule rule = new CoinRule();
            rule.coin = exchange.markets.coin(r.getString("coin"));
            rule.minAmount = r.getBigDecimal("min_amount");
            rule.maxAmount = r.getBigDecimal("max_amount");
            coins.put(rule.coin.id, rule);
        }
        JSONArray profiles = c.getJSONArray("profiles");
        for (int i = 0; profiles != null && i < profiles.size(); i++) {
            seedProfile(profiles.getJSONObject(i));
        }
    }

    /** A seeded C2C user: profile, C2C balances, payment methods and ads. */
    private void seedProfile(JSONObject p) {
        Account account = exchange.accounts.byUid(p.getIntValue("uid"));
        account.nickname = p.getString("nickname");
        account.payPasswordMd5 = Accounts.md5(p.getString("pay_password"));
        JSONObject balances = p.getJSONObject("balances");
        if (balances != null) {
            for (String coin : balances.keySet()) {
                exchange.wallets.c2c(account.uid, exchange.markets.coin(coin).id).credit(balances.getBigDecimal(coin));
            }
        }
        JSONArray ways = p.getJSONArray("pay_ways");
        for (int i = 0; ways != null && i < ways.size(); i++) {
            JSONObject w = ways.getJSONObject(i);
            Binding b = new Binding();
            b.uid = account.uid;
            b.payType = w.getIntValue("pay_type");
            b.accountName = w.getString("account_name");
            b.cardNum = w.getString("card_num");
            b.bank = w.getString("bank");
            b.branch = w.getString("branch");
            b.img = w.getString("img");
            addBinding(b);
        }
        JSONArray seededAds = p.getJSONArray("ads");
        for (int i = 0; seededAds != null && i < seededAds.size(); i++) {
            JSONObject a = seededAds.getJSONObject(i);
            List<Integer> types = new ArrayList<>();
            for (Binding b : bindings(account.uid)) {
                types.add(b.payType);
            }
            createAd(account, exchange.markets.coin(a.getString("coin")), a.getString("side"), a.getBigDecimal("price"),
                    a.getBigDecimal("amount"), a.getBigDecimal("min_money"), a.getBigDecimal("max_money"),
                    a.getString("remark"), currency, types);
        }
    }

    // ---------------------------------------------------------------- payment methods

    void addBinding(Binding b) {
        b.id = nextBindingId++;
        bindings.add(b);
    }

    public List<Binding> bindings(int uid) {
        List<Binding> list = new ArrayList<>();
        for (Binding b : bindings) {
            if (b.uid == uid) {
                list.add(b);
            }
        }
        return list;
    }

    public List<Binding> enabledBindings(int uid) {
        List<Binding> list = new ArrayList<>();
        for (Binding b : bindings(uid)) {
            if (b.on) {
                list.add(b);
            }
        }
        return list;
    }

    /** The user's binding by its id, else the user's binding of that payment type; null if none. */
    Binding binding(int uid, int id, int payType) {
        for (Binding b : bindings(uid)) {
            if (b.id == id) {
                return b;
            }
        }
        for (Binding b : bindings(uid)) {
            if (b.payType == payType) {
                return b;
            }
        }
        return null;
    }

    // ---------------------------------------------------------------- ads

    /** Checks the ad's rules, freezes a SELL ad's coin and lists the ad. */
    Ad createAd(Account owner, Markets.Coin coin, String side, BigDecimal price, BigDecimal amount,
                BigDecimal minMoney, BigDecimal maxMoney, String remark, String currency, List<Integer> types) {
        CoinRule rule = coin == null ? null : coins.get(coin.id);
        if (rule == null) {
            throw new ApiError("AS16");
        }
        if (!"BUY".equals(side) && !"SELL".equals(side)) {
            throw new ApiError("AS04");
        }
        if (price == null || amount == null || minMoney == null || maxMoney == null
                || price.signum() <= 0 || amount.signum() <= 0 || minMoney.signum() <= 0) {
            throw new ApiError("AS04");
        }
        if (remark != null && remark.length() > maxRemark) {
            throw new ApiError("CC19");
        }
        BigDecimal reference = referencePrice(coin);
        if (reference.signum() > 0 && price.subtract(reference).abs().compareTo(reference.multiply(priceBand)) > 0) {
            throw new ApiError("CC09");
        }
        if (minMoney.compareTo(rule.minAmount) < 0 || maxMoney.compareTo(rule.maxAmount) > 0
                || minMoney.compareTo(maxMoney) > 0 || maxMoney.compareTo(price.multiply(amount)) > 0) {
            throw new ApiError("CC11");
        }
        int open = 0;
        for (Ad a : ads.values()) {
            if (a.uid == owner.uid && ("TRADING".equals(a.status) || "PAUSE".equals(a.status))) {
                open++;
            }
        }
        if (open >= maxOpenAds) {
            throw new ApiError("CC08");
        }
        List<Integer> accepted = new ArrayList<>();
        for (Binding b : bindings(owner.uid)) {
            if (types != null && types.contains(b.payType) && !accepted.contains(b.payType)) {
                accepted.add(b.payType);
            }
        }
        if (accepted.isEmpty() || enabledBindings(owner.uid).isEmpty()) {
            throw new ApiError("CC16");
        }
        Ad ad = new Ad();
        if ("SELL".equals(side)) {
            exchange.wallets.c2c(owner.uid, coin.id).freeze(amount);
            ad.frozen = amount;
        }
        ad.tradeId = nextTradeId++;
        ad.uid = owner.uid;
        ad.coin = coin;
        ad.side = side;
        ad.price = price;
        ad.amount = amount;
        ad.minMoney = minMoney;
        ad.maxMoney = maxMoney;
        ad.remark = remark == null ? "" : remark;
        ad.currency = currency == null ? this.currency : currency.toLowerCase(Locale.ROOT);
        ad.payTypes = accepted;
        ad.createTime = exchange.now();
        ads.put(ad.tradeId, ad);
        return ad;
    }

    /** The owner's ad; CC03 when there is none. */
    Ad ownAd(Account owner, long tradeId) {
        Ad ad = ads.get(tradeId);
        if (ad == null || ad.uid != owner.uid) {
            throw new ApiError("CC03");
        }
        return ad;
    }

    void pauseAd(Account owner, long tradeId) {
        Ad ad = ownAd(owner, tradeId);
        if (!"TRADING".equals(ad.status)) {
            throw new ApiError("AS04");
        }
        ad.status = "PAUSE";
    }

    void startAd(Account owner, long tradeId) {
        Ad ad = ownAd(owner, tradeId);
        if (!"PAUSE".equals(ad.status)) {
            throw new ApiError("AS04");
        }
        ad.status = "TRADING";
    }

    /** Withdraws the ad and gives back what a SELL ad still holds; CC14 while orders run on it. */
    void cancelAd(Account owner, long tradeId) {
        Ad ad = ownAd(owner, tradeId);
        if (!"TRADING".equals(ad.status) && !"PAUSE".equals(ad.status)) {
            throw new ApiError("AS04");
        }
        for (Order o : orders.values()) {
            if (o.ad == ad && o.open()) {
                throw new ApiError("CC14");
            }
        }
        if (ad.frozen.signum() > 0) {
            exchange.wallets.c2c(ad.uid, ad.coin.id).unfreeze(ad.frozen);
            ad.frozen = BigDecimal.ZERO;
        }
        ad.status = "CANCELLED";
    }

    /** The CNY (or other fiat) reference price of the coin: its USD price times the seeded rate. */
    BigDecimal referencePrice(Markets.Coin coin) {
        JSONObject fiat = exchange.seed.getJSONObject("fiat");
        BigDecimal rate = fiat == null ? null : fiat.getBigDecimal(currency.toUpperCase(Locale.ROOT));
        if (rate == null) {
            rate = BigDecimal.ONE;
        }
        return HostRoutes.usdPrice(exchange, coin).multiply(rate).setScale(2, RoundingMode.HALF_UP);
    }

    // ---------------------------------------------------------------- orders

    /** Takes amount of the ad for total fiat; freezes the coin of a placer who sells. */
    Order createOrder(Account placer, long tradeId, BigDecimal amount, BigDecimal total) {
        Ad ad = ads.get(tradeId);
        if (ad == null || !"TRADING".equals(ad.status)) {
            throw new ApiError("CC03");
        }
        if (ad.uid == placer.uid) {
            throw new ApiError("CC13");
        }
        if (amount == null || total == null || amount.signum() <= 0 || total.signum() <= 0) {
            throw new ApiError("AS04");
        }
        if (amount.compareTo(ad.remaining()) > 0) {
            throw new ApiError("CC04");
        }
        if (total.subtract(amount.multiply(ad.price)).abs().compareTo(new BigDecimal("0.01")) > 0) {
            throw new ApiError("CC15");
        }
        if (total.compareTo(ad.minMoney) < 0 || total.compareTo(ad.maxMoney) > 0) {
            throw new ApiError("CC05");
        }
        long dayStart = dayStart(exchange.now());
        int cancelledToday = 0;
        for (Long t : cancels.getOrDefault(placer.uid, new ArrayList<>())) {
            if (t >= dayStart) {
                cancelledToday++;
            }
        }
        if (cancelledToday >= dailyCancelLimit) {
            throw new ApiError("CC01");
        }
        for (Order o : orders.values()) {
            if (o.uid == placer.uid && o.status == 1) {
                throw new ApiError("CC02");
            }
        }
        Order order = new Order();
        order.side = "BUY".equals(ad.side) ? 1 : 2;
        if (order.side == 1) {
            if (enabledBindings(placer.uid).isEmpty()) {
                throw new ApiError("CC16");
            }
            exchange.wallets.c2c(placer.uid, ad.coin.id).freeze(amount);
        }
        long now = exchange.now();
        order.orderId = orderId(now);
        order.ad = ad;
        order.uid = placer.uid;
        order.merchantId = ad.uid;
        order.price = ad.price;
        order.amount = amount;
        order.totalMoney = total;
        order.createTime = now;
        order.payEndTime = now + payMinutes * 60_000L;
        ad.dealStock = ad.dealStock.add(amount);
        orders.put(order.orderId, order);
        notice(order.uid, NOTICE_CREATED, order, "Order " + order.orderId + " created: " + describe(order, order.uid)
                + ". Payment due within " + payMinutes + " minutes.");
        notice(order.merchantId, NOTICE_CREATED, order, "Order " + order.orderId + " created on your ad: "
                + describe(order, order.merchantId) + ".");
        return order;
    }

    private String orderId(long now) {
        SimpleDateFormat f = new SimpleDateFormat("yyyyMMddHHmmss", Locale.ROOT);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(new Date(now)) + String.format(Locale.ROOT, "%04d", nextOrderSeq++);
    }

    private static long dayStart(long time) {
        long day = 24L * 3600 * 1000;
        return time - Math.floorMod(time, day);
    }

    /** The order the user is a party of; CA01 otherwise. */
    Order partyOrder(Account user, String orderId) {
        Order o = orderId == null ? null : orders.get(orderId);
        if (o == null || !o.party(user.uid)) {
            throw new ApiError("CA01");
        }
        return o;
    }

    /** The buyer cancels an order not released yet (status 1 or 2). */
    void cancelOrder(Account user, String orderId) {
        Order o = partyOrder(user, orderId);
        if (o.buyer() != user.uid || (o.status != 1 && o.status != 2)) {
            throw new ApiError("CC22");
        }
        cancels.computeIfAbsent(user.uid, k -> new ArrayList<>()).add(exchange.now());
        endCancelled(o, o.buyer() == o.merchantId ? 6 : 7);
        String text = "Order " + o.orderId + " was cancelled by the buyer.";
        notice(o.buyer(), NOTICE_CANCELLED, o, text);
        notice(o.seller(), NOTICE_CANCELLED, o, text);
    }

    /** The buyer marks the order paid within the time limit. */
    void payOrder(Account user, String orderId) {
        Order o = partyOrder(user, orderId);
        if (o.buyer() != user.uid || o.status != 1) {
            throw new ApiError(o.status == 8 ? "CC06" : "ME09");
        }
        long now = exchange.now();
        o.status = 2;
        o.payTime = now;
        o.appealTime = now + appealMinutes * 60_000L;
        notice(o.buyer(), NOTICE_MARKED_PAID, o, "You marked order " + o.orderId + " as paid: "
                + plain(o.totalMoney) + " " + o.ad.currency.toUpperCase(Locale.ROOT) + ".");
        notice(o.seller(), NOTICE_CONFIRM_SOON, o, "The buyer paid " + plain(o.totalMoney) + " "
                + o.ad.currency.toUpperCase(Locale.ROOT) + " for order " + o.orderId
                + ". Please check your account and release the coin soon.");
    }

    /** The seller, with the fund password, releases the coin of a paid order. */
    void releaseCoin(Account user, String orderId, String payPasswordMd5) {
        Order o = partyOrder(user, orderId);
        if (o.seller() != user.uid) {
            throw new ApiError("ME09");
        }
        if (o.status == 3 || o.status == 4) {
            throw new ApiError("CA05");
        }
        if (o.status != 2) {
            throw new ApiError("ME09");
        }
        checkPayPassword(user, payPasswordMd5);
        endCompleted(o, 5);
        notice(o.seller(), NOTICE_RECEIPT_CONFIRMED, o, "You confirmed the payment of order " + o.orderId
                + " and released " + plain(o.amount) + " " + o.ad.coin.alias + ".");
        notice(o.buyer(), NOTICE_RELEASED, o, "The seller released " + plain(o.amount) + " " + o.ad.coin.alias
                + " of order " + o.orderId + " to your C2C account.");
    }

    /** US43 without a fund password, US44 when it does not match. */
    void checkPayPassword(Account user, String payPasswordMd5) {
        if (user.payPasswordMd5 == null || user.payPasswordMd5.isEmpty()) {
            throw new ApiError("US43");
        }
        if (!user.payPasswordMd5.equalsIgnoreCase(String.valueOf(payPasswordMd5))) {
            throw new ApiError("US44");
        }
    }

    /** Moves the coin seller -> buyer in the C2C wallet and closes the order with the status. */
    private void endCompleted(Order o, int status) {
        Ad ad = o.ad;
        exchange.wallets.c2c(o.seller(), ad.coin.id).debitFrozen(o.amount);
        if (o.side == 2) {
            ad.frozen = ad.frozen.subtract(o.amount.min(ad.frozen));
        }
        exchange.wallets.c2c(o.buyer(), ad.coin.id).credit(o.amount);
        exchange.mine.recordC2cFlow(o.seller(), ad.coin.alias, Mine.FLOW_SELL, o.amount);
        exchange.mine.recordC2cFlow(o.buyer(), ad.coin.alias, Mine.FLOW_BUY, o.amount);
        o.status = status;
        o.doneTime = exchange.now();
        ad.completed = ad.completed.add(o.amount);
        if (ad.completed.compareTo(ad.amount) >= 0 && ("TRADING".equals(ad.status) || "PAUSE".equals(ad.status))) {
            ad.status = "FINISHED";
        }
    }

    /** Gives the reserved amount back to the ad and the coin of a placer who sells back to them. */
    private void endCancelled(Order o, int status) {
        Ad ad = o.ad;
        ad.dealStock = ad.dealStock.subtract(o.amount);
        if (o.side == 1) {
            exchange.wallets.c2c(o.uid, ad.coin.id).unfreeze(o.amount);
        }
        o.status = status;
        o.doneTime = exchange.now();
    }

    /** Cancels (8) the unpaid orders whose payment time is over; run before every C2C request. */
    void sweep() {
        long now = exchange.now();
        for (Order o : orders.values()) {
            if (o.status == 1 && now > o.payEndTime) {
                endCancelled(o, 8);
                String text = "Order " + o.orderId + " was cancelled: it was not paid in time.";
                notice(o.buyer(), NOTICE_CANCELLED, o, text);
                notice(o.seller(), NOTICE_CANCELLED, o, text);
            }
        }
    }

    // ---------------------------------------------------------------- appeals

    /** A party appeals a paid order once the appeal time has come; the order is frozen (3 or 4). */
    void appeal(Account user, String orderId, String picture, String remark) {
        Order o = partyOrder(user, orderId);
        if (o.status != 2) {
            throw new ApiError(o.status == 3 || o.status == 4 ? "CA05" : "ME09");
        }
        if (exchange.now() < o.payTime + appealMinutes * 60_000L) {
            throw new ApiError("CA03");
        }
        String pictures = pictures("", picture);
        if (user.uid == o.seller()) {
            o.status = 3;
            o.appealType = 1;
            o.sellRemark = remark == null ? "" : remark;
            o.sellPicture = pictures;
        } else {
            o.status = 4;
            o.appealType = 2;
            o.remark = remark == null ? "" : remark;
            o.picture = pictures;
        }
        int other = user.uid == o.seller() ? o.buyer() : o.seller();
        notice(user.uid, NOTICE_APPEALED, o, "You appealed order " + o.orderId + ". Support staff will contact both parties.");
        notice(other, NOTICE_APPEALED_AGAINST, o, "Order " + o.orderId + " is under appeal by the "
                + (user.uid == o.seller() ? "seller" : "buyer") + ". Please keep your proof of payment.");
    }

    /** The party that did not appeal adds proof pictures (the buyer in 3, the seller in 4). */
    void addProof(Account user, String orderId, String picture) {
        Order o = partyOrder(user, orderId);
        if (o.status == 3 && user.uid == o.buyer()) {
            o.picture = pictures(o.picture, picture);
        } else if (o.status == 4 && user.uid == o.seller()) {
            o.sellPicture = pictures(o.sellPicture, picture);
        } else {
            throw new ApiError("CA04");
        }
    }

    /** The appellant withdraws the appeal; the order is paid (2) again. */
    void cancelAppeal(Account user, String orderId) {
        Order o = partyOrder(user, orderId);
        boolean appellant = (o.status == 3 && user.uid == o.seller()) || (o.status == 4 && user.uid == o.buyer());
        if (!appellant) {
            throw new ApiError("CA04");
        }
        o.status = 2;
        String text = "The appeal of order " + o.orderId + " was withdrawn.";
        notice(o.buyer(), NOTICE_APPEAL_CANCELLED, o, text);
        notice(o.seller(), NOTICE_APPEAL_CANCELLED, o, text);
    }

    /** Joins the new ";"-ended URLs to the old ones; CA06 past the picture limit. */
    private String pictures(String old, String added) {
        List<String> all = new ArrayList<>();
        for (String s : (old + ";" + (added == null ? "" : added)).split(";")) {
            if (!s.trim().isEmpty()) {
                all.add(s.trim());
            }
        }
        if (all.size() > maxPictures) {
            throw new ApiError("CA06");
        }
        StringBuilder b = new StringBuilder();
        for (String s : all) {
            b.append(s).append(';');
        }
        return b.toString();
    }

    /**
     * Support staff's decision on an order under appeal (only a test calls this): for the buyer the
     * coin is released and the order completes (10), for the seller the order is cancelled (9).
     */
    public void settleAppeal(String orderId, boolean forBuyer) {
        synchronized (exchange) {
            Order o = orders.get(orderId);
            if (o == null || (o.status != 3 && o.status != 4)) {
                throw new IllegalStateException("order " + orderId + " is not under appeal");
            }
            if (forBuyer) {
                endCompleted(o, 10);
            } else {
                endCancelled(o, 9);
            }
            String text = "The appeal of order " + o.orderId + " was decided for the "
                    + (forBuyer ? "buyer: the coin was released." : "seller: the order was cancelled.");
            notice(o.buyer(), NOTICE_APPEAL_DECIDED, o, text);
            notice(o.seller(), NOTICE_APPEAL_DECIDED, o, text);
        }
    }

    /** An ad by id, for a test's own checks; null when unknown. */
    public Ad ad(long tradeId) {
        synchronized (exchange) {
            return ads.get(tradeId);
        }
    }

    /** An order by id, for a test's own checks; null when unknown. */
    public Order order(String orderId) {
        synchronized (exchange) {
            return orders.get(orderId);
        }
    }

    // ---------------------------------------------------------------- notices and stats

    private void notice(int uid, int type, Order o, String payload) {
        Notice n = new Notice();
        n.id = nextNoticeId++;
        n.uid = uid;
        n.type = type;
        n.createTime = exchange.now();
        n.payload = payload;
        notices.add(n);
    }

    /** "you buy 100 USDT for 705 CNY from Maker" from the user's side. */
    private String describe(Order o, int who) {
        boolean buys = o.buyer() == who;
        Account other = exchange.accounts.byUid(buys ? o.seller() : o.buyer());
        return "you " + (buys ? "buy " : "sell ") + plain(o.amount) + " " + o.ad.coin.alias + " for "
                + plain(o.totalMoney) + " " + o.ad.currency.toUpperCase(Locale.ROOT) + (buys ? " from " : " to ")
                + (other == null ? "" : other.nickname);
    }

    /** Orders the user completed (5, 10). */
    int completeOrders(int uid) {
        int n = 0;
        for (Order o : orders.values()) {
            if (o.party(uid) && (o.status == 5 || o.status == 10)) {
                n++;
            }
        }
        return n;
    }

    /** Orders of the user that were cancelled (6 to 9). */
    int cancelOrders(int uid) {
        int n = 0;
        for (Order o : orders.values()) {
            if (o.party(uid) && o.status >= 6 && o.status <= 9) {
                n++;
            }
        }
        return n;
    }

    /** Average seconds from payment to release of the orders the user sold. */
    int avgCompleteSeconds(int uid) {
        long sum = 0;
        int n = 0;
        for (Order o : orders.values()) {
            if (o.seller() == uid && (o.status == 5 || o.status == 10) && o.payTime > 0) {
                sum += (o.doneTime - o.payTime) / 1000;
                n++;
            }
        }
        return n == 0 ? 0 : (int) (sum / n);
    }

    static String plain(BigDecimal value) {
        return value.stripTrailingZeros().toPlainString();
    }
}
