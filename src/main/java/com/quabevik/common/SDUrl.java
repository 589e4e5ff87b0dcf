package com.quabevik.common;

import android.os.Environment;

import com.quabevik.core.QuabevikApplication;

import java.io.File;

/**
 * Folders on external storage: picPath for pictures the app saves (appeal proofs, QR codes) and
 * apkPath for downloaded updates. Both end with "/", so a file name is appended directly.
 * They lie in the app's own external files folder when the application is up (no storage
 * permission needed), else in a "quabevik" folder on external storage.
 */
public class SDUrl {

    /**
     * Computed once, when the class loads; if the application does not exist yet, both paths stay
     * in the shared "quabevik" folder for the rest of the process.
     */
    public static String picPath = root() + "pic" + File.separator;

    public static String apkPath = root() + "apk" + File.separator;

    private static String root() {
        File dir = null;
        QuabevikApplication app = QuabevikApplication.getInstance();
        if (app != null) {
            dir = app.getExternalFilesDir(null);
        }
        if (dir == null) {
            dir = new File(Environment.getExternalStorageDirectory(), "quabevik");
        }
        return dir.getAbsolutePath() + File.separator;
    }
}
