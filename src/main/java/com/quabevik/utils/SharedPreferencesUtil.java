package com.quabevik.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.quabevik.core.QuabevikApplication;

/**
 * The app's settings (language, theme, valuation currency, chosen pair, ...), in one preferences
 * file of the application. Before the application exists every read gives its default and a
 * write is dropped.
 */
public class SharedPreferencesUtil {

    /**
     * Renaming the file loses every saved setting.
     */
    private static final String FILE_NAME = "quabevik";

    /**
     * Null until the application instance exists; every accessor below falls back on it.
     */
    private static SharedPreferences preferences() {
        QuabevikApplication app = QuabevikApplication.getInstance();
        return app == null ? null : app.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static int getInteger(String key, int defValue) {
        SharedPreferences sp = preferences();
        return sp == null ? defValue : sp.getInt(key, defValue);
    }

    public static void putInteger(String key, int value) {
        SharedPreferences sp = preferences();
        if (sp != null) {
            // apply() writes to disk in the background, but the next read already sees the new
            // value.
            sp.edit().putInt(key, value).apply();
        }
    }

    public static String getString(String key, String defValue) {
        SharedPreferences sp = preferences();
        return sp == null ? defValue : sp.getString(key, defValue);
    }

    public static void putString(String key, String value) {
        SharedPreferences sp = preferences();
        if (sp != null) {
            sp.edit().putString(key, value).apply();
        }
    }
}
