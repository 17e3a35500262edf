/*
 * Stores simple values in one private SharedPreferences file. Writes use apply, which saves
 * asynchronously and returns at once.
 */
package com.zh.carbyticket.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 本地缓存：键值保存在SharedPreferences中
 */
public class LocalCache {

    private static final String CACHE_NAME = "carbyticket_cache";

    private static SharedPreferences getPreferences(Context context) {
        // Going through the application context gives the same file whatever context is passed.
        return context.getApplicationContext().getSharedPreferences(CACHE_NAME, Context.MODE_PRIVATE);
    }

    public static void writeSimpleString(Context context, String key, String value) {
        getPreferences(context).edit().putString(key, value).apply();
    }

    /**
     * 没有保存过时返回""
     */
    public static String getSimpleString(Context context, String key) {
        // A key never written and a key stored as "" both read as "".
        return getPreferences(context).getString(key, "");
    }

    public static void writeSimpleInt(Context context, String key, int value) {
        getPreferences(context).edit().putInt(key, value).apply();
    }

    /**
     * 记录某手机号某类验证码的发送时间（毫秒），用于限制重复获取
     */
    public static void writeVerificationCodeLimit(Context context, String phone, String type, long time) {
        // The key joins type and phone, e.g. type login with phone P gives "code_login_P". A later
        // write for the same pair overwrites the stored time.
        getPreferences(context).edit().putLong("code_" + type + "_" + phone, time).apply();
    }
}
