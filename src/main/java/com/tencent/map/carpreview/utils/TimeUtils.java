package com.tencent.map.carpreview.utils;

public class TimeUtils {
    /**
     * Epoch time in whole seconds: milliseconds divided by 1000, truncated, then cast to int.
     */
    public static int currentTimeSeconds() {
        return (int)(System.currentTimeMillis() / 1000);
    }
}
