// Stand-in for the Geetest SDK's network helper (com.geetest.sdk.NetworkInfo), which no registry
// serves: names the active network type for the captcha statistics.
package com.geetest.sdk;

import android.content.Context;
import android.net.ConnectivityManager;

public class NetworkInfo {
    @SuppressWarnings("deprecation")
    public String getNetType(Context context) {
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            android.net.NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
            if (info == null || !info.isConnected()) {
                return "none";
            }
            return info.getType() == ConnectivityManager.TYPE_WIFI ? "wifi" : "mobile";
        } catch (Exception e) {
            return "unknown";
        }
    }
}
