package com.tencent.navi.surport.utils;

import android.content.Context;

/**
 * One string value per preference file and key.
 */
public class SharePreferencesUtil {

    /**
     * Returns "" for a null context or a missing value.
     */
    public static String get(Context context, String prefName, String key) {
        if (context == null) {
            return "";
        }
        return context.getSharedPreferences(prefName, Context.MODE_PRIVATE).getString(key, "");
    }

    public static void save(Context context, String prefName, String key, String value) {
        if (context == null) {
            return;
        }
        context.getSharedPreferences(prefName, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}
