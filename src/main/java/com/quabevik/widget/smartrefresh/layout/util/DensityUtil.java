package com.quabevik.widget.smartrefresh.layout.util;

import android.content.res.Resources;

/**
 * dp and px conversions with the screen's density.
 */
public class DensityUtil {

    public static int dp2px(float dp) {
        // Adding 0.5 rounds to the nearest pixel: 10 dp at density 1.75 is 17.5, which gives 18.
        return (int) (0.5f + dp * Resources.getSystem().getDisplayMetrics().density);
    }

}
