package com.quabevik.stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The stand-in server's whole state, in memory: accounts, wallets and markets, plus what each
 * area's routes keep. Handlers run one at a time (the router locks this object).
 */
public final class Exchange {
    public final JSONObject seed;
    public final Accounts accounts;
    public final Wallets wallets;
    public final Markets markets;
    public final Captcha captcha = new Captcha();
    public final Notify notify = new Notify(this);
    /** Spot orders and deals (TradeRoutes); the seed's "book" rests on the order books. */
    public final Trading trading;
    /** The app release offered for download (HostRoutes). */
    public final Release release;
    /** Google secrets to bind, C2C wallet flows, candy campaigns and claims (MineRoutes). */
    public final Mine mine;
    /** Deposit addresses, deposits, withdrawals and inner transfers (AssetRoutes). */
    public final Assets assets = new Assets(this);
    /** C2C payment methods, ads, orders, appeals and notices (C2cRoutes). */
    public final C2c c2c;

    private final List<AutoCloseable> closeables = new ArrayList<>();
    private String baseUrl = "http://127.0.0.1:8080/";
    private long clockOffset;

    Exchange(JSONObject seed) {
        this.seed = seed;
        this.release = new Release(seed.getJSONObject("app"));
        this.wallets = new Wallets();
        this.markets = new Markets(this, seed);
        this.accounts = new Accounts(this);
        JSONArray seeded = seed.getJSONArray("accounts");
        for (int i = 0; i < seeded.size(); i++) {
            JSONObject a = seeded.getJSONObject(i);
            Account account = accounts.seed(a);
            JSONObject balances = a.getJSONObject("balances");
            if (balances != null) {
                for (String coin : balances.keySet()) {
                    wallets.spot(account.uid, markets.coin(coin).id).credit(balances.getBigDecimal(coin));
                }
            }
        }
        this.trading = new Trading(this);
        trading.seed(seed.getJSONObject("book"));
        this.mine = new Mine(this);
        this.c2c = new C2c(this);
    }

    /** The server's own address, "http://127.0.0.1:port/". */
    public String baseUrl() {
        return baseUrl;
    }

    void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    /** The server's clock in milliseconds; tests may move it forward with {@link #advance}. */
    public long now() {
        return System.currentTimeMillis() + clockOffset;
    }

    /** Moves the server's clock forward (only a test calls this). */
    public synchronized void advance(long millis) {
        clockOffset += millis;
    }

    /** Registers something (a timer, a socket hub) to be closed with the server. */
    public void onClose(AutoCloseable closeable) {
        closeables.add(closeable);
    }

    void close() {
        for (AutoCloseable c : closeables) {
            try {
                c.close();
            } catch (Exception ignored) {
            }
        }
    }
}
