// Stand-in for Umeng's Meizu push channel registrar (org.android.agoo.mezu.MeizuRegister), which no
// registry serves: there is no vendor push channel in this build, so nothing registers.
package org.android.agoo.mezu;

import android.content.Context;

public class MeizuRegister {
    private MeizuRegister() {
    }

    public static void register(Context context, String appId, String appKey) {
    }
}
