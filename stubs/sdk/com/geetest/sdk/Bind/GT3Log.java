// Stand-in for the Geetest SDK's logger (com.geetest.sdk.Bind.GT3Log), which no registry serves.
package com.geetest.sdk.Bind;

import android.util.Log;

public class GT3Log {
    private GT3Log() {
    }

    public static void show(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }
}
