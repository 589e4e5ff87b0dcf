package com.quabevik.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Exact decimal arithmetic on doubles (through BigDecimal of their shortest text), so 0.1 + 0.2
 * gives 0.3.
 */
public class ArithmeticUtil {

    /** Decimals of a division without a given scale. */
    private static final int DEF_DIV_SCALE = 10;

    public static double add(double v1, double v2) {
        return decimal(v1).add(decimal(v2)).doubleValue();
    }

    public static double sub(double v1, double v2) {
        return decimal(v1).subtract(decimal(v2)).doubleValue();
    }

    public static double mul(double v1, double v2) {
        return decimal(v1).multiply(decimal(v2)).doubleValue();
    }

    /** The exact product of two numbers given as text; throws NumberFormatException on bad text. */
    public static BigDecimal mul(String v1, String v2) {
        // Surrounding blanks are allowed.
        return new BigDecimal(v1.trim()).multiply(new BigDecimal(v2.trim()));
    }

    /** The product rounded half up to {@code scale} decimals. */
    public static double mul2(double v1, double v2, int scale) {
        // Rounds the decimal text, so mul2(1.005, 1, 2) gives 1.01, where rounding the double
        // itself could give 1.0.
        return decimal(v1).multiply(decimal(v2)).setScale(checkScale(scale), RoundingMode.HALF_UP).doubleValue();
    }

    /** The quotient to 10 decimals; throws ArithmeticException when v2 is 0. */
    public static double div(double v1, double v2) {
        return div(v1, v2, DEF_DIV_SCALE);
    }

    /** The quotient rounded half up to {@code scale} decimals; throws ArithmeticException when v2 is 0. */
    public static double div(double v1, double v2, int scale) {
        return decimal(v1).divide(decimal(v2), checkScale(scale), RoundingMode.HALF_UP).doubleValue();
    }

    private static BigDecimal decimal(double v) {
        // Double.toString gives the shortest text that reads back as v, so 0.1 becomes exactly 0.1
        // and not the binary value new BigDecimal(0.1) would hold. NaN and infinity throw
        // NumberFormatException.
        return new BigDecimal(Double.toString(v));
    }

    private static int checkScale(int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException("The scale must be a positive integer or zero");
        }
        return scale;
    }
}
