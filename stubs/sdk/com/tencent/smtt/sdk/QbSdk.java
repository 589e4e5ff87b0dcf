// Stand-in for the Tencent X5 web engine's entry point (com.tencent.smtt.sdk.QbSdk), which no
// registry serves. There is no X5 core in this build: initialisation reports that the X5 view did
// not load, which is what the real SDK reports when pages fall back to the system WebView.
package com.tencent.smtt.sdk;

import android.content.Context;

public class QbSdk {
    private static boolean downloadWithoutWifi;

    private QbSdk() {
    }

    /** Callbacks of the X5 initialisation. */
    public interface PreInitCallback {
        void onViewInitFinished(boolean x5Loaded);

        void onCoreInitFinished();
    }

    public static void setDownloadWithoutWifi(boolean allowed) {
        downloadWithoutWifi = allowed;
    }

    public static void initX5Environment(Context context, PreInitCallback callback) {
        if (callback != null) {
            callback.onCoreInitFinished();
            callback.onViewInitFinished(false);
        }
    }
}
