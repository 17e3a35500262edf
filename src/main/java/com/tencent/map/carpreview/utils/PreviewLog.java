package com.tencent.map.carpreview.utils;

import android.util.Log;

/**
 * Writes debug lines to Logcat under tag "PreviewMapManager" only while the static enabled flag is
 * true. The flag defaults to false.
 */
public class PreviewLog {
    public static boolean enabled = false;
    public static void log(String msg) {
        if (enabled) {
            Log.d("PreviewMapManager", msg);
        }
    }
}
