/*
 * Static log helpers that write under one shared tag, each gated by a compile-time flag so every
 * call does nothing unless that flag is turned on.
 */
package com.caltevan.lib.widget.banner.util;

import android.util.Log;

/**
 * 日志打印
 */
public class LogUtils {

    public static final String TAG = "banner_log";
    /**
     * With this false, each method skips its body, so messages passed in are never written.
     */
    private static final boolean DEBUG = false;

    public static void v(String msg) {
        if (DEBUG) {
            Log.v(TAG, msg);
        }
    }

    public static void d(String msg) {
        if (DEBUG) {
            Log.d(TAG, msg);
        }
    }

    public static void i(String msg) {
        if (DEBUG) {
            Log.i(TAG, msg);
        }
    }

    public static void w(String msg) {
        if (DEBUG) {
            Log.w(TAG, msg);
        }
    }

    public static void e(String msg) {
        if (DEBUG) {
            Log.e(TAG, msg);
        }
    }

}
