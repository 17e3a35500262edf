/*
 * Current Unix time in seconds; integer division drops the milliseconds.
 */
package com.tencent.map.carpreview.utils;

public class TimeUtil {
  public static int currentTimeSeconds() {
    return (int) (System.currentTimeMillis() / 1000);
  }
}
