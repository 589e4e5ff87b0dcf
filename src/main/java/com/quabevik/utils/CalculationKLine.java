package com.quabevik.utils;

import com.quabevik.mvp.marketdetail.bean.KLineEntity;

import java.util.List;

/**
 * Computes the chart indices of a K-line list in place, oldest bar first. A value that needs more
 * bars than there are before it stays NaN (the chart leaves it out).
 */
public class CalculationKLine {

    public static final int MA = 1;
    public static final int EMA = 2;
    public static final int BOLL = 3;
    public static final int VOL = 4;
    public static final int MACD = 5;
    public static final int KDJ = 6;
    public static final int RSI = 7;

    /**
     * @param type 1 MA(5,10,30), 2 EMA(5,10,30), 3 BOLL(20,2), 4 volume MA(5,10), 5 MACD(12,26,9),
     *             6 KDJ(9,3,3), 7 RSI(6,12,24)
     */
    public static void calculate(List<KLineEntity> list, int type) {
        if (list == null || list.isEmpty()) {
            return;
        }
        switch (type) {
            case MA:
                calculateMA(list);
                break;
            case EMA:
                calculateEMA(list);
                break;
            case BOLL:
                calculateBOLL(list);
                break;
            case VOL:
                calculateVolumeMA(list);
                break;
            case MACD:
                calculateMACD(list);
                break;
            case KDJ:
                calculateKDJ(list);
                break;
            case RSI:
                calculateRSI(list);
                break;
            default:
                break;
        }
    }

    /** Simple moving average of the close over n bars ending at i, NaN for i < n - 1. */
    private static float ma(List<KLineEntity> list, int i, int n, boolean volume) {
        // MA5 is first defined at index 4, MA30 at index 29.
        if (i < n - 1) {
            return Float.NaN;
        }
        double sum = 0;
        for (int k = i - n + 1; k <= i; k++) {
            // Summed in double to keep up to 30 float additions from losing precision.
            sum += volume ? list.get(k).Volume : list.get(k).Close;
        }
        return (float) (sum / n);
    }

    private static void calculateMA(List<KLineEntity> list) {
        for (int i = 0; i < list.size(); i++) {
            KLineEntity e = list.get(i);
            e.MA5Price = ma(list, i, 5, false);
            e.MA10Price = ma(list, i, 10, false);
            e.MA30Price = ma(list, i, 30, false);
        }
    }

    private static void calculateVolumeMA(List<KLineEntity> list) {
        for (int i = 0; i < list.size(); i++) {
            KLineEntity e = list.get(i);
            e.MA5Volume = ma(list, i, 5, true);
            e.MA10Volume = ma(list, i, 10, true);
        }
    }

    /** EMA(n) = (2 * close + (n - 1) * EMA(n) of the bar before) / (n + 1), starting at the first close. */
    private static void calculateEMA(List<KLineEntity> list) {
        double e5 = 0, e10 = 0, e30 = 0;
        for (int i = 0; i < list.size(); i++) {
            KLineEntity e = list.get(i);
            double c = e.Close;
            if (i == 0) {
                // Seeded with the first close, so every EMA is defined from bar 0, unlike MA.
                e5 = e10 = e30 = c;
            } else {
                // Weight 2/(n + 1) on the close: a previous EMA5 of 10 and a close of 16 give (32
                // + 40) / 6 = 12.
                e5 = (2 * c + 4 * e5) / 6;
                e10 = (2 * c + 9 * e10) / 11;
                e30 = (2 * c + 29 * e30) / 31;
            }
            e.EMA5Price = (float) e5;
            e.EMA10Price = (float) e10;
            e.EMA30Price = (float) e30;
        }
    }

    /** BOLL(20, 2): MB = MA20 of the close, UP/DN = MB +/- 2 standard deviations of those closes. */
    private static void calculateBOLL(List<KLineEntity> list) {
        for (int i = 0; i < list.size(); i++) {
            KLineEntity e = list.get(i);
            // BOLL is first defined at index 19, the 20th bar.
            if (i < 19) {
                e.mb = e.up = e.dn = Float.NaN;
                continue;
            }
            double sum = 0;
            for (int k = i - 19; k <= i; k++) {
                sum += list.get(k).Close;
            }
            double mb = sum / 20;
            double var = 0;
            for (int k = i - 19; k <= i; k++) {
                double diff = list.get(k).Close - mb;
                var += diff * diff;
            }
            // Population deviation, divided by 20 and not 19.
            double md = Math.sqrt(var / 20);
            e.mb = (float) mb;
            e.up = (float) (mb + 2 * md);
            e.dn = (float) (mb - 2 * md);
        }
    }

    /** MACD(12, 26, 9): DIF = EMA12 - EMA26, DEA = EMA9 of DIF, MACD = 2 * (DIF - DEA). */
    private static void calculateMACD(List<KLineEntity> list) {
        double ema12 = 0, ema26 = 0, dea = 0;
        for (int i = 0; i < list.size(); i++) {
            KLineEntity e = list.get(i);
            double c = e.Close;
            if (i == 0) {
                ema12 = ema26 = c;
                // Both EMAs equal the first close, so DIF, DEA and MACD are 0 on bar 0.
                dea = 0;
            } else {
                ema12 = ema12 * 11 / 13 + c * 2 / 13;
                ema26 = ema26 * 25 / 27 + c * 2 / 27;
            }
            double dif = ema12 - ema26;
            if (i > 0) {
                // Weight 2/(9 + 1): DEA takes a fifth of the new DIF.
                dea = dea * 8 / 10 + dif * 2 / 10;
            }
            e.dif = (float) dif;
            e.dea = (float) dea;
            e.macd = (float) ((dif - dea) * 2);
        }
    }

    /**
     * KDJ(9, 3, 3): RSV = (C - L9) / (H9 - L9) * 100, K = 2/3 K' + 1/3 RSV, D = 2/3 D' + 1/3 K,
     * J = 3K - 2D, with K and D starting at 50. While the 9 bars have no range, RSV is undefined
     * and K keeps its value.
     */
    private static void calculateKDJ(List<KLineEntity> list) {
        double k = 50, d = 50;
        for (int i = 0; i < list.size(); i++) {
            KLineEntity e = list.get(i);
            double high = e.High, low = e.Low;
            // Up to 9 bars ending at i; fewer at the start of the list.
            for (int n = Math.max(0, i - 8); n <= i; n++) {
                high = Math.max(high, list.get(n).High);
                low = Math.min(low, list.get(n).Low);
            }
            // With a flat window RSV equals K, so K stays (2K + K) / 3 = K while D still moves
            // toward it.
            double rsv = high > low ? (e.Close - low) / (high - low) * 100 : k;
            k = (2 * k + rsv) / 3;
            d = (2 * d + k) / 3;
            e.k = (float) k;
            e.d = (float) d;
            e.j = (float) (3 * k - 2 * d);
        }
    }

    /**
     * RSI(n) = SMA(max(C - C', 0), n, 1) / SMA(|C - C'|, n, 1) * 100 (Wilder's smoothing); NaN
     * until the close has moved at all.
     */
    private static void calculateRSI(List<KLineEntity> list) {
        int[] periods = {6, 12, 24};
        double[] up = new double[3];
        double[] abs = new double[3];
        for (int i = 0; i < list.size(); i++) {
            KLineEntity e = list.get(i);
            // Bar 0 has no previous close and always stays NaN.
            float[] rsi = {Float.NaN, Float.NaN, Float.NaN};
            if (i > 0) {
                double diff = e.Close - list.get(i - 1).Close;
                for (int p = 0; p < 3; p++) {
                    int n = periods[p];
                    // Wilder's weight 1/n, starting from 0: a first move of +2 gives up = abs =
                    // 2/6 for RSI6, so RSI 100.
                    up[p] = (Math.max(diff, 0) + (n - 1) * up[p]) / n;
                    abs[p] = (Math.abs(diff) + (n - 1) * abs[p]) / n;
                    if (abs[p] > 0) {
                        rsi[p] = (float) (up[p] / abs[p] * 100);
                    }
                }
            }
            e.rsi1 = rsi[0];
            e.rsi2 = rsi[1];
            e.rsi3 = rsi[2];
        }
    }
}
