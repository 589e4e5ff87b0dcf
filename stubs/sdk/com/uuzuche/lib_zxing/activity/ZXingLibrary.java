// Stand-in for lib_zxing's set-up (com.uuzuche.lib_zxing.activity.ZXingLibrary), which no registry
// serves: it keeps the display density that the library's scanner screen would size itself by.
package com.uuzuche.lib_zxing.activity;

import android.content.Context;

public class ZXingLibrary {
    static float density = 1f;

    private ZXingLibrary() {
    }

    public static void initDisplayOpinion(Context context) {
        if (context != null) {
            density = context.getResources().getDisplayMetrics().density;
        }
    }
}
