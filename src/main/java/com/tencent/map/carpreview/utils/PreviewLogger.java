/*
 * Debug and error logging under one tag, both silent unless the static debugEnabled flag (false by
 * default) is set.
 */
package com.tencent.map.carpreview.utils;

import android.util.Log;

public class PreviewLogger {
  public static boolean debugEnabled;

  public static void logDebug(String message) {
    if (!debugEnabled) return;
    Log.d("PreviewMapManager", message);
  }

  public static void logError(String message) {
    if (!debugEnabled) return;
    Log.e("PreviewMapManager", message);
  }

}
