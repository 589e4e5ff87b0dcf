// Stand-in for the Geetest SDK's device-info helper (com.geetest.sdk.GT3GainIp), which no registry
// serves: the version string and the device description sent with the captcha's ajax step.
package com.geetest.sdk;

import android.content.Context;
import android.os.Build;

public class GT3GainIp {
    public static String gt3_version = "3.5.7-stand-in";

    private GT3GainIp() {
    }

    public static String getPhoneInfo(Context context) {
        return Build.MANUFACTURER + " " + Build.MODEL + " Android " + Build.VERSION.RELEASE;
    }
}
