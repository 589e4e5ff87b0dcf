// Stand-in for Umeng's Xiaomi push channel registrar (org.android.agoo.xiaomi.MiPushRegistar),
// which no registry serves: there is no vendor push channel in this build, so nothing registers.
package org.android.agoo.xiaomi;

import android.content.Context;

public class MiPushRegistar {
    private MiPushRegistar() {
    }

    public static void register(Context context, String appId, String appKey) {
    }
}
