/*
 * Writes debug-level logcat messages, either under the module's fixed tag or under a tag the
 * caller supplies.
 */
package com.tencent.recommendspot.util;

import android.util.Log;

/**
 * 推荐上车点模块的调试日志
 */
public class RecoSpotLogger {
    private static final String TAG = "recoSpot";

    public static void log(String msg) {
        Log.d(TAG, msg);
    }

    public static void logWithTag(String tag, String msg) {
        Log.d(tag, msg);
    }
}
