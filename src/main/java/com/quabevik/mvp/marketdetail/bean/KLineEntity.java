package com.quabevik.mvp.marketdetail.bean;

/**
 * One K-line bar. Date (milliseconds), Open, High, Low, Close and Volume come from the quote
 * socket (Gson maps them by these field names); the index values are filled in by
 * CalculationKLine and drawn by KChartView. An index value that is not defined yet (too few
 * bars before it) is NaN.
 */
public class KLineEntity {
    /**
     * Milliseconds: the presenter multiplies the socket's seconds by 1000 before mapping.
     */
    public long Date;
    /**
     * Floats hold about seven significant digits, so very small or very large prices lose
     * precision.
     */
    public float Open;
    public float High;
    public float Low;
    public float Close;
    public float Volume;

    /** MA(5, 10, 30) of the close. */
    public float MA5Price = Float.NaN;
    public float MA10Price = Float.NaN;
    public float MA30Price = Float.NaN;
    /** EMA(5, 10, 30) of the close. */
    public float EMA5Price = Float.NaN;
    public float EMA10Price = Float.NaN;
    public float EMA30Price = Float.NaN;
    /** BOLL(20, 2): upper band, middle band, lower band. */
    public float up = Float.NaN;
    public float mb = Float.NaN;
    public float dn = Float.NaN;
    /** MA(5, 10) of the volume. */
    public float MA5Volume = Float.NaN;
    public float MA10Volume = Float.NaN;
    /** MACD(12, 26, 9): DIF, DEA and the bar 2 * (DIF - DEA). */
    public float dif = Float.NaN;
    public float dea = Float.NaN;
    public float macd = Float.NaN;
    /** KDJ(9, 3, 3). */
    public float k = Float.NaN;
    public float d = Float.NaN;
    public float j = Float.NaN;
    /** RSI(6, 12, 24). */
    public float rsi1 = Float.NaN;
    public float rsi2 = Float.NaN;
    public float rsi3 = Float.NaN;

    /**
     * A bar built by an update starts with every index NaN until the indices are recomputed.
     */
    public KLineEntity() {
    }
}
