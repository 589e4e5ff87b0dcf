// Stand-in for AndPermission (com.yanzhenjie.permission.AndPermission), which no registry serves:
// it reads the real permission state through ContextCompat and grants nothing.
package com.yanzhenjie.permission;

import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

public class AndPermission {
    private AndPermission() {
    }

    /** True only when every one of the permissions is granted to the app. */
    public static boolean hasPermissions(Context context, String... permissions) {
        if (context == null) {
            return false;
        }
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
