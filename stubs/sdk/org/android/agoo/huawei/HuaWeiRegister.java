// Stand-in for Umeng's Huawei push channel registrar (org.android.agoo.huawei.HuaWeiRegister),
// which no registry serves: there is no vendor push channel in this build, so nothing registers.
package org.android.agoo.huawei;

import android.app.Application;

public class HuaWeiRegister {
    private HuaWeiRegister() {
    }

    public static void register(Application application) {
    }
}
