package com.quabevik.mvp.markets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.quabevik.AppTest;
import com.quabevik.mvp.marketdetail.bean.KLineEntity;
import com.quabevik.utils.CalculationKLine;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/** The chart indices against values worked out by hand from their textbook formulas. */
public class CalculationKLineTest extends AppTest {
    /**
     * Tolerance for the float results.
     */
    private static final float E = 1e-4f;

    private static List<KLineEntity> closes(float... closes) {
        List<KLineEntity> list = new ArrayList<>();
        for (float close : closes) {
            KLineEntity e = new KLineEntity();
            // All four prices equal the close, and so does the volume, so the volume averages come
            // out the same as the price averages.
            e.Open = e.High = e.Low = e.Close = close;
            e.Volume = close;
            list.add(e);
        }
        return list;
    }

    /**
     * Open and Volume stay 0; KDJ reads only high, low and close.
     */
    private static KLineEntity bar(float high, float low, float close) {
        KLineEntity e = new KLineEntity();
        e.High = high;
        e.Low = low;
        e.Close = close;
        return e;
    }

    private static List<KLineEntity> calculated(List<KLineEntity> list, int type) {
        CalculationKLine.calculate(list, type);
        return list;
    }

    @Test
    public void movingAveragesAndBollinger() {
        float[] ones = new float[30];
        for (int i = 0; i < 30; i++) {
            ones[i] = i + 1;
        }
        List<KLineEntity> list = closes(ones);
        // Every type from 1 to 4 runs over the same list, so all the fields read below are filled.
        for (int type = 1; type <= 4; type++) {
            CalculationKLine.calculate(list, type);
        }
        // MA(n) of 1, 2, 3, ... ending at bar i: the middle of the last n; undefined before n bars.
        assertTrue(Float.isNaN(list.get(3).MA5Price));
        // (1 + 2 + 3 + 4 + 5) / 5 = 3.
        assertEquals(3f, list.get(4).MA5Price, E);
        assertEquals(5.5f, list.get(9).MA10Price, E);
        assertTrue(Float.isNaN(list.get(28).MA30Price));
        assertEquals(15.5f, list.get(29).MA30Price, E);
        assertEquals(3f, list.get(4).MA5Volume, E);
        assertEquals(5.5f, list.get(9).MA10Volume, E);
        // BOLL(20, 2) of 1..20: middle 10.5, population deviation sqrt((20^2 - 1) / 12) = 5.766281.
        assertTrue(Float.isNaN(list.get(18).mb));
        assertEquals(10.5f, list.get(19).mb, E);
        // The deviation divides by n, not n - 1: 10.5 ± 2 × 5.766281 gives 22.032563 and
        // -1.032563.
        assertEquals(22.032563f, list.get(19).up, E);
        assertEquals(-1.032563f, list.get(19).dn, E);

        // EMA(n) = (2 C + (n - 1) EMA') / (n + 1), from the first close: 10 then 16.
        KLineEntity second = calculated(closes(10, 16), CalculationKLine.EMA).get(1);
        // EMA5 = (2 × 16 + 4 × 10) / 6 = 12; likewise (32 + 90) / 11 and (32 + 290) / 31.
        assertEquals(12f, second.EMA5Price, E);
        assertEquals(122f / 11, second.EMA10Price, E);
        assertEquals(322f / 31, second.EMA30Price, E);
    }

    @Test
    public void macdKdjAndRsi() {
        // MACD(12, 26, 9) of 10 then 23: EMA12 = 12, EMA26 = 296/27, DIF = 28/27, DEA = DIF / 5.
        List<KLineEntity> macd = calculated(closes(10, 23), CalculationKLine.MACD);
        // On the first bar every EMA equals the close, so DIF, DEA and MACD are 0.
        assertEquals(0f, macd.get(0).macd, E);
        // EMA12 = (46 + 110) / 13 = 12 and EMA26 = (46 + 250) / 27, so DIF = (324 - 296) / 27; DEA
        // = (2 DIF + 8 × 0) / 10.
        assertEquals(28f / 27, macd.get(1).dif, E);
        assertEquals(28f / 135, macd.get(1).dea, E);
        assertEquals(2 * (28f / 27 - 28f / 135), macd.get(1).macd, E);

        // KDJ(9, 3, 3): RSV 50 keeps K and D at 50; then the range 8..12 closing at 12 gives RSV 100.
        List<KLineEntity> kdj = new ArrayList<>();
        kdj.add(bar(10, 8, 9));
        kdj.add(bar(12, 9, 12));
        calculated(kdj, CalculationKLine.KDJ);
        // RSV = (9 - 8) / (10 - 8) × 100 = 50, and K = (50 + 2 × 50) / 3 = 50.
        assertEquals(50f, kdj.get(0).k, E);
        assertEquals(200f / 3, kdj.get(1).k, E);
        // D = (200/3 + 2 × 50) / 3 = 500/9, and J = 3K - 2D = 1800/9 - 1000/9.
        assertEquals(500f / 9, kdj.get(1).d, E);
        assertEquals(800f / 9, kdj.get(1).j, E);
        // The range is that of the last 9 bars: a low of 0 counts at bar 8, not at bar 9.
        List<KLineEntity> window = new ArrayList<>();
        window.add(bar(10, 0, 5));
        for (int i = 1; i < 10; i++) {
            window.add(bar(10, 5, 7.5f));
        }
        calculated(window, CalculationKLine.KDJ);
        // Because K = (RSV + 2K') / 3, the expression 3K - 2K' gives back the RSV: 7.5 / 10 with
        // bar 0 in range, 2.5 / 5 once it drops out. The wider delta absorbs float error made
        // larger by the 3× and 2×.
        assertEquals(75f, 3 * window.get(8).k - 2 * window.get(7).k, 1e-3);
        assertEquals(50f, 3 * window.get(9).k - 2 * window.get(8).k, 1e-3);
        // No range at all: K, D and J stay at 50.
        KLineEntity flat = calculated(closes(5, 5, 5), CalculationKLine.KDJ).get(2);
        // When high equals low the RSV has no range to divide by, and K stays at 50.
        assertEquals(50f, flat.k, E);
        assertEquals(50f, flat.j, E);

        // RSI(n) with Wilder's smoothing of 10, 12, 11: after +2 all 100; after -1
        // (5/18)/(8/18), (11/72)/(17/72), (23/288)/(35/288).
        List<KLineEntity> rsi = calculated(closes(10, 12, 11), CalculationKLine.RSI);
        // The first bar has no change, so there is no RSI yet.
        assertTrue(Float.isNaN(rsi.get(0).rsi1));
        assertEquals(100f, rsi.get(1).rsi3, E);
        // With periods 6, 12 and 24, the averages start at change / n and are then smoothed by (n
        // - 1) / n; RSI = gain / (gain + loss) × 100.
        assertEquals(62.5f, rsi.get(2).rsi1, E);
        assertEquals(1100f / 17, rsi.get(2).rsi2, E);
        assertEquals(2300f / 35, rsi.get(2).rsi3, E);
        // No gains and no losses give 0/0, which is NaN, not 50.
        assertTrue(Float.isNaN(calculated(closes(5, 5), CalculationKLine.RSI).get(1).rsi1));
    }
}
