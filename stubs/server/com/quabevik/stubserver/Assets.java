package com.quabevik.stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Deposits, withdrawals and inner transfers over the spot wallets (Exchange.assets): the deposit
 * address of each user and coin (made on first request and kept), the addresses a user withdrew
 * to, and the three record lists.
 * <p>
 * A withdrawal freezes its amount plus the coin's fee; it starts "to be reviewed" (1), and what
 * the exchange's staff and the chain do by hand is a public method here that only a test calls:
 * {@link #approveWithdrawal} (2 reviewed), {@link #completeWithdrawal} (4 sent: the frozen
 * amount and fee leave the wallet), {@link #refuseWithdrawal} (3 refused: unfrozen). The user may
 * cancel while it is to be reviewed (5 cancelled: unfrozen). A deposit the chain reports is
 * {@link #receiveDeposit} (2 unconfirmed) and {@link #confirmDeposit} (1 credited), or both at
 * once with {@link #creditDeposit}. {@link #innerTransfer} moves spot balance between two users
 * (the app has no screen that makes one; it only lists them).
 * <p>
 * Per coin, seed.json's coins may say "need_tag" (the deposit address is the exchange's and a
 * per-user tag tells the deposits apart; a withdrawal needs the receiver's tag) and
 * "need_identity" (deposit and withdrawal only with an approved identity, AS25 otherwise).
 */
public final class Assets {

    public static final class Address {
        public final String address;
        public final String tag;

        Address(String address, String tag) {
            this.address = address;
            this.tag = tag == null ? "" : tag;
        }
    }

    public static final class Deposit {
        public long id;
        public int uid;
        public Markets.Coin coin;
        public BigDecimal amount;
        public String address;
        public String tag;
        public String txid;
        /** 2 unconfirmed, 1 credited. */
        public int status;
        public long createTime;
        public long updateTime;
    }

    public static final class Withdrawal {
        public long id;
        public int uid;
        public Markets.Coin coin;
        public BigDecimal amount;
        public BigDecimal fee;
        public String address;
        public String tag;
        public String txid = "";
        /** 1 to be reviewed, 2 reviewed, 3 refused, 4 sent, 5 cancelled. */
        public int status = 1;
        public String reason = "";
        public String enReason = "";
        public long createTime;
        public long updateTime;
    }

    public static final class Transfer {
        public long id;
        public int fromUid;
        public int toUid;
        public Markets.Coin coin;
        public BigDecimal amount;
        public long time;
    }

    private static final String BASE58 = "123456789ABCDEFGHJKLMNPQRSTUVWXYZabcdefghijkmnopqrstuvwxyz";
    private static final String HEX = "0123456789abcdef";

    private final Exchange x;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, Address> depositAddresses = new HashMap<>();
    private final Map<Integer, String> exchangeAddresses = new HashMap<>();
    private final Map<String, LinkedList<Address>> withdrawalAddresses = new HashMap<>();
    private final List<Deposit> deposits = new ArrayList<>();
    private final List<Withdrawal> withdrawals = new ArrayList<>();
    private final List<Transfer> transfers = new ArrayList<>();
    private long nextId = 1;

    Assets(Exchange x) {
        this.x = x;
    }

    // ---- coins -------------------------------------------------------------------------------

    /** The coin by code or alias, any case; AS16 when unknown. */
    public Markets.Coin coin(String code) {
        Markets.Coin coin = code == null ? null : x.markets.coin(code.trim());
        if (coin == null) {
            throw new ApiError("AS16");
        }
        return coin;
    }

    /** The coin's entry in seed.json ("need_tag", "need_identity" are read from it). */
    private JSONObject seedCoin(Markets.Coin coin) {
        JSONArray coins = x.seed.getJSONArray("coins");
        for (int i = 0; i < coins.size(); i++) {
            if (coins.getJSONObject(i).getIntValue("id") == coin.id) {
                return coins.getJSONObject(i);
            }
        }
        return new JSONObject();
    }

    public boolean needTag(Markets.Coin coin) {
        return seedCoin(coin).getBooleanValue("need_tag");
    }

    public boolean needIdentity(Markets.Coin coin) {
        return seedCoin(coin).getBooleanValue("need_identity");
    }

    private void checkIdentity(Account account, Markets.Coin coin) {
        if (needIdentity(coin) && account.userLevel <= 1) {
            throw new ApiError("AS25");
        }
    }

    /** The coin's value in BTC: its BTC market, else through the USDT prices; 0 when unpriced. */
    public BigDecimal btcPrice(Markets.Coin coin) {
        if ("btc".equals(coin.code)) {
            return BigDecimal.ONE;
        }
        Markets.Pair direct = x.markets.pair(coin.code + "_btc");
        if (direct != null) {
            return x.markets.last(direct);
        }
        BigDecimal btcUsd = HostRoutes.usdPrice(x, x.markets.coin("btc"));
        if (btcUsd.signum() == 0) {
            return BigDecimal.ZERO;
        }
        return HostRoutes.usdPrice(x, coin).divide(btcUsd, 12, RoundingMode.HALF_UP);
    }

    // ---- addresses ---------------------------------------------------------------------------

    /**
     * The user's deposit address for the coin, made on the first request and kept. For a
     * "need_tag" coin it is the exchange's own address of the coin with a tag of the user's.
     */
    public Address depositAddress(Account account, Markets.Coin coin) {
        checkIdentity(account, coin);
        if (coin.openType == 3 || coin.openType == 4) {
            throw new ApiError("AS11");
        }
        String key = account.uid + ":" + coin.id;
        Address address = depositAddresses.get(key);
        if (address == null) {
            if (needTag(coin)) {
                String shared = exchangeAddresses.computeIfAbsent(coin.id, id -> newAddress(coin));
                String tag;
                do {
                    tag = String.valueOf(100000000 + random.nextInt(900000000));
                } while (ownerOf(coin, shared, tag) != null);
                address = new Address(shared, tag);
            } else {
                String made;
                do {
                    made = newAddress(coin);
                } while (ownerOf(coin, made, "") != null);
                address = new Address(made, "");
            }
            depositAddresses.put(key, address);
        }
        return address;
    }

    /** The user whose deposit address (and tag) this is, or null. */
    public Integer ownerOf(Markets.Coin coin, String address, String tag) {
        for (Map.Entry<String, Address> e : depositAddresses.entrySet()) {
            String[] k = e.getKey().split(":");
            Address a = e.getValue();
            if (Integer.parseInt(k[1]) == coin.id && a.address.equals(address) && a.tag.equals(tag == null ? "" : tag)) {
                return Integer.parseInt(k[0]);
            }
        }
        return null;
    }

    /** The addresses the user withdrew the coin to, the latest first. */
    public List<Address> withdrawalAddresses(int uid, Markets.Coin coin) {
        LinkedList<Address> list = withdrawalAddresses.get(uid + ":" + coin.id);
        return list == null ? new ArrayList<>() : new ArrayList<>(list);
    }

    /** The address family of the coin: "hex" (0x…), "name" (a tag coin's account) or "base58". */
    private String family(Markets.Coin coin) {
        if (needTag(coin)) {
            return "name";
        }
        switch (coin.code) {
            case "eth":
            case "usdt":
            case "gusd":
                return "hex";
            default:
                return "base58";
        }
    }

    private String newAddress(Markets.Coin coin) {
        StringBuilder b = new StringBuilder();
        switch (family(coin)) {
            case "hex":
                b.append("0x");
                for (int i = 0; i < 40; i++) {
                    b.append(HEX.charAt(random.nextInt(16)));
                }
                return b.toString();
            case "name":
                b.append("quabevik");
                for (int i = 0; i < 4; i++) {
                    b.append("abcdefghijklmnopqrstuvwxyz12345".charAt(random.nextInt(31)));
                }
                return b.toString();
            default:
                b.append("ltc".equals(coin.code) ? "L" : "btc".equals(coin.code) ? "1" : "Q");
                for (int i = 0; i < 33; i++) {
                    b.append(BASE58.charAt(random.nextInt(BASE58.length())));
                }
                return b.toString();
        }
    }

    /** Whether the text is an address of the coin's family. */
    public boolean validAddress(Markets.Coin coin, String address) {
        if (address == null) {
            return false;
        }
        switch (family(coin)) {
            case "hex":
                return address.matches("0x[0-9a-fA-F]{40}");
            case "name":
                return address.matches("[a-z1-5.]{1,12}");
            default:
                return address.matches("[1-9A-HJ-NP-Za-km-z]{26,35}");
        }
    }

    // ---- deposits (the chain, by hand) -------------------------------------------------------

    /** The chain saw a deposit to the user's address of the coin: listed as unconfirmed (2). */
    public Deposit receiveDeposit(int uid, String coinCode, String amount, String txid) {
        Account account = x.accounts.byUid(uid);
        if (account == null) {
            throw new ApiError("AS07");
        }
        Markets.Coin coin = coin(coinCode);
        BigDecimal value = new BigDecimal(amount);
        if (value.signum() <= 0) {
            throw new ApiError("AS04");
        }
        Address address = depositAddress(account, coin);
        Deposit d = new Deposit();
        d.id = nextId++;
        d.uid = uid;
        d.coin = coin;
        d.amount = value;
        d.address = address.address;
        d.tag = address.tag;
        d.txid = txid == null || txid.isEmpty() ? newTxid() : txid;
        d.status = 2;
        d.createTime = x.now();
        d.updateTime = d.createTime;
        deposits.add(d);
        return d;
    }

    /** The deposit has its confirmations: credited (1) to the spot wallet. */
    public Deposit confirmDeposit(long id) {
        for (Deposit d : deposits) {
            if (d.id == id) {
                if (d.status == 2) {
                    x.wallets.spot(d.uid, d.coin.id).credit(d.amount);
                    d.status = 1;
                    d.updateTime = x.now();
                }
                return d;
            }
        }
        throw new ApiError("AS22");
    }

    /** A deposit seen and confirmed at once. */
    public Deposit creditDeposit(int uid, String coinCode, String amount, String txid) {
        return confirmDeposit(receiveDeposit(uid, coinCode, amount, txid).id);
    }

    // ---- withdrawals -------------------------------------------------------------------------

    /**
     * A withdrawal order of the user, the checks in this order: AS16 unknown coin, AS25 identity
     * needed, AS11 the coin cannot be withdrawn, AS20 bad address, AS12 no tag, AS04 bad amount,
     * AS17 below the minimum, AS05 amount plus fee above the available balance. The codes (by
     * {@code codes}, which throws when one is wrong) are checked last, so a refusal above does not
     * use them up; then amount plus fee are frozen.
     */
    public Withdrawal withdraw(Account account, String coinCode, String amountText, String address, String tag,
                               Runnable codes) {
        Markets.Coin coin = coin(coinCode);
        checkIdentity(account, coin);
        if (coin.openType == 2 || coin.openType == 4) {
            throw new ApiError("AS11");
        }
        address = address == null ? "" : address.trim();
        tag = tag == null ? "" : tag.trim();
        if (!validAddress(coin, address)) {
            throw new ApiError("AS20");
        }
        boolean tagged = needTag(coin);
        if (tagged && tag.isEmpty()) {
            throw new ApiError("AS12");
        }
        if (!tagged) {
            tag = "";
        }
        BigDecimal amount;
        try {
            amount = new BigDecimal(amountText == null ? "" : amountText.trim());
        } catch (NumberFormatException e) {
            throw new ApiError("AS04");
        }
        if (amount.signum() <= 0 || amount.stripTrailingZeros().scale() > coin.showDecimal) {
            throw new ApiError("AS04");
        }
        if (amount.compareTo(coin.minWithdraw) < 0) {
            throw new ApiError("AS17");
        }
        BigDecimal fee = coin.withdrawFee;
        Wallets.Balance balance = x.wallets.spot(account.uid, coin.id);
        if (balance.available.compareTo(amount.add(fee)) < 0) {
            throw new ApiError("AS05");
        }
        codes.run();
        balance.freeze(amount.add(fee));
        Withdrawal w = new Withdrawal();
        w.id = nextId++;
        w.uid = account.uid;
        w.coin = coin;
        w.amount = amount;
        w.fee = fee;
        w.address = address;
        w.tag = tag;
        w.createTime = x.now();
        w.updateTime = w.createTime;
        withdrawals.add(w);
        rememberAddress(account.uid, coin, address, tag);
        return w;
    }

    private void rememberAddress(int uid, Markets.Coin coin, String address, String tag) {
        LinkedList<Address> list = withdrawalAddresses.computeIfAbsent(uid + ":" + coin.id, k -> new LinkedList<>());
        list.removeIf(a -> a.address.equals(address) && a.tag.equals(tag));
        list.addFirst(new Address(address, tag));
    }

    public Withdrawal withdrawal(long id) {
        for (Withdrawal w : withdrawals) {
            if (w.id == id) {
                return w;
            }
        }
        throw new ApiError("AS22");
    }

    /** The user cancels a withdrawal still to be reviewed: amount and fee are unfrozen. */
    public Withdrawal cancelWithdrawal(int uid, long id) {
        Withdrawal w = withdrawal(id);
        if (w.uid != uid) {
            throw new ApiError("AS22");
        }
        if (w.status != 1) {
            throw new ApiError("AS25");
        }
        x.wallets.spot(w.uid, w.coin.id).unfreeze(w.amount.add(w.fee));
        w.status = 5;
        w.updateTime = x.now();
        return w;
    }

    /** The staff reviewed the withdrawal (2); it can no longer be cancelled. */
    public Withdrawal approveWithdrawal(long id) {
        Withdrawal w = withdrawal(id);
        if (w.status != 1) {
            throw new ApiError("AS25");
        }
        w.status = 2;
        w.updateTime = x.now();
        return w;
    }

    /** The withdrawal went out on the chain (4): the frozen amount and fee leave the wallet. */
    public Withdrawal completeWithdrawal(long id, String txid) {
        Withdrawal w = withdrawal(id);
        if (w.status != 1 && w.status != 2) {
            throw new ApiError("AS25");
        }
        x.wallets.spot(w.uid, w.coin.id).debitFrozen(w.amount.add(w.fee));
        w.txid = txid == null || txid.isEmpty() ? newTxid() : txid;
        w.status = 4;
        w.updateTime = x.now();
        return w;
    }

    /** The staff refused the withdrawal (3) with a Chinese and an English reason: unfrozen. */
    public Withdrawal refuseWithdrawal(long id, String reason, String enReason) {
        Withdrawal w = withdrawal(id);
        if (w.status != 1 && w.status != 2) {
            throw new ApiError("AS25");
        }
        x.wallets.spot(w.uid, w.coin.id).unfreeze(w.amount.add(w.fee));
        w.reason = reason == null ? "" : reason;
        w.enReason = enReason == null ? "" : enReason;
        w.status = 3;
        w.updateTime = x.now();
        return w;
    }

    // ---- inner transfers ---------------------------------------------------------------------

    /** Moves spot balance from one user to another (AS07 unknown user, AS05 short). */
    public Transfer innerTransfer(int fromUid, int toUid, String coinCode, String amount) {
        if (x.accounts.byUid(fromUid) == null || x.accounts.byUid(toUid) == null || fromUid == toUid) {
            throw new ApiError("AS07");
        }
        Markets.Coin coin = coin(coinCode);
        BigDecimal value = new BigDecimal(amount);
        if (value.signum() <= 0) {
            throw new ApiError("AS04");
        }
        x.wallets.spot(fromUid, coin.id).debit(value);
        x.wallets.spot(toUid, coin.id).credit(value);
        Transfer t = new Transfer();
        t.id = nextId++;
        t.fromUid = fromUid;
        t.toUid = toUid;
        t.coin = coin;
        t.amount = value;
        t.time = x.now();
        transfers.add(t);
        return t;
    }

    // ---- lists -------------------------------------------------------------------------------

    /** The user's deposits, the latest first; status and coin null for all. */
    public List<Deposit> deposits(int uid, Integer status, String coin) {
        List<Deposit> list = new ArrayList<>();
        for (int i = deposits.size() - 1; i >= 0; i--) {
            Deposit d = deposits.get(i);
            if (d.uid == uid && (status == null || d.status == status) && matches(d.coin, coin)) {
                list.add(d);
            }
        }
        return list;
    }

    /** The user's withdrawals, the latest first; status and coin null for all. */
    public List<Withdrawal> withdrawals(int uid, Integer status, String coin) {
        List<Withdrawal> list = new ArrayList<>();
        for (int i = withdrawals.size() - 1; i >= 0; i--) {
            Withdrawal w = withdrawals.get(i);
            if (w.uid == uid && (status == null || w.status == status) && matches(w.coin, coin)) {
                list.add(w);
            }
        }
        return list;
    }

    /** The user's inner transfers, the latest first; side 1 sent, 2 received, null both. */
    public List<Transfer> transfers(int uid, Integer side, String coin) {
        List<Transfer> list = new ArrayList<>();
        for (int i = transfers.size() - 1; i >= 0; i--) {
            Transfer t = transfers.get(i);
            boolean sent = t.fromUid == uid;
            boolean received = t.toUid == uid;
            if ((side == null ? sent || received : side == 1 ? sent : side == 2 && received) && matches(t.coin, coin)) {
                list.add(t);
            }
        }
        return list;
    }

    /** The deposits and withdrawals with this transaction id (the block explorer page). */
    public List<Object> byTxid(String txid) {
        List<Object> list = new ArrayList<>();
        for (Deposit d : deposits) {
            if (d.txid.equals(txid)) {
                list.add(d);
            }
        }
        for (Withdrawal w : withdrawals) {
            if (w.txid.equals(txid)) {
                list.add(w);
            }
        }
        return list;
    }

    private static boolean matches(Markets.Coin coin, String code) {
        return code == null || code.isEmpty() || coin.code.equalsIgnoreCase(code) || coin.alias.equalsIgnoreCase(code);
    }

    private String newTxid() {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < 64; i++) {
            b.append(HEX.charAt(random.nextInt(16)));
        }
        return b.toString();
    }
}
