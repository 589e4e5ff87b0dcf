package com.quabevik.stubserver;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

/** Balances per user and coin: the spot wallet and the C2C wallet, each available plus frozen. */
public final class Wallets {

    public static final class Balance {
        public BigDecimal available = BigDecimal.ZERO;
        public BigDecimal frozen = BigDecimal.ZERO;

        public BigDecimal total() {
            return available.add(frozen);
        }

        public void credit(BigDecimal amount) {
            available = available.add(amount);
        }

        /** Takes from the available amount; AS05 (balance too low) when it is short. */
        public void debit(BigDecimal amount) {
            if (available.compareTo(amount) < 0) {
                throw new ApiError("AS05");
            }
            available = available.subtract(amount);
        }

        /** Moves from available to frozen; AS05 when the available amount is short. */
        public void freeze(BigDecimal amount) {
            debit(amount);
            frozen = frozen.add(amount);
        }

        /** Moves back from frozen to available. */
        public void unfreeze(BigDecimal amount) {
            BigDecimal back = amount.min(frozen);
            frozen = frozen.subtract(back);
            available = available.add(back);
        }

        /** Takes from the frozen amount (a frozen order or withdrawal settles). */
        public void debitFrozen(BigDecimal amount) {
            frozen = frozen.subtract(amount.min(frozen));
        }
    }

    private final Map<String, Balance> spot = new HashMap<>();
    private final Map<String, Balance> c2c = new HashMap<>();

    public Balance spot(int uid, int coinId) {
        return spot.computeIfAbsent(uid + ":" + coinId, k -> new Balance());
    }

    public Balance c2c(int uid, int coinId) {
        return c2c.computeIfAbsent(uid + ":" + coinId, k -> new Balance());
    }
}
