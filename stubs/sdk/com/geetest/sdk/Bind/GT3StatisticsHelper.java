// Stand-in for the Geetest SDK's sensor statistics (com.geetest.sdk.Bind.GT3StatisticsHelper),
// which no registry serves: no sensor data is gathered, so the message it gives is empty.
package com.geetest.sdk.Bind;

import android.content.Context;

public class GT3StatisticsHelper {
    private static GT3StatisticsHelper instance;

    private GT3StatisticsHelper() {
    }

    public static synchronized GT3StatisticsHelper getInstance(Context context) {
        if (instance == null) {
            instance = new GT3StatisticsHelper();
        }
        return instance;
    }

    public void init() {
    }

    public String getSenMsg() {
        return "";
    }

    public void release() {
    }
}
