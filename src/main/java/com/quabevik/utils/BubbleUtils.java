package com.quabevik.utils;

import android.content.res.Resources;
import android.util.TypedValue;

/**
 * Unit conversions with the screen's metrics.
 */
public class BubbleUtils {

    public static int dp2px(float dp) {
        // System metrics need no Context; the cast truncates, so 3 dp at density 1.5 gives 4 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                Resources.getSystem().getDisplayMetrics());
    }

    public static int sp2px(float sp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp,
                Resources.getSystem().getDisplayMetrics());
    }
}
