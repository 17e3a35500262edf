/*
 * Stores and reads strings by key in one private SharedPreferences file named by CACHE_NAME.
 */
package com.caltevan.lib.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 本地缓存：简单的键值对保存在SharedPreferences中
 */
public class LocalCache {

    private static final String CACHE_NAME = "lib_local_cache";

    private LocalCache() {
    }

    private static SharedPreferences getPreferences(Context context) {
        return context.getApplicationContext().getSharedPreferences(CACHE_NAME, Context.MODE_PRIVATE);
    }

    public static void writeSimpleString(Context context, String key, String value) {
        // apply() writes to disk asynchronously. A read right after still sees the value in
        // memory, but the write can be lost if the process dies first.
        getPreferences(context).edit().putString(key, value).apply();
    }

    /**
     * 没有保存过时返回""
     */
    public static String getSimpleString(Context context, String key) {
        return getPreferences(context).getString(key, "");
    }
}
