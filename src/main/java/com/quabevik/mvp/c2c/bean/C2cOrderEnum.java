package com.quabevik.mvp.c2c.bean;

/**
 * The status of a C2C order as the server numbers it (api/c2c/orders status_list).
 */
public enum C2cOrderEnum {
    /** Placed, waiting for the buyer to pay. */
    APLACE_AN_ORDER(1),
    /** Marked paid, waiting for the seller to release. */
    PAID(2),
    /** Under appeal, raised by the seller against the buyer. */
    BUYER_COMPLAINT(3),
    /** Under appeal, raised by the buyer against the seller. */
    SELLER_APPEAL(4),
    COMPLETED(5),
    /** Cancelled by the buyer who owns the ad. */
    MERCHANT_CANCELLATION(6),
    /** Cancelled by the buyer who placed the order. */
    USER_CANCELLED(7),
    /** Not paid in time. */
    OVERTIME_CANCELLATION(8),
    /** Cancelled after the appeal was decided for the seller. */
    APPEAL_REFUSE(9),
    /** Completed after the appeal was decided for the buyer. */
    APPEAL_COMPLETE(10);

    /**
     * The server's status number, not ordinal(): PAID has ordinal 1 but position 2, so convert
     * with getPosition().
     */
    private final int position;

    C2cOrderEnum(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
