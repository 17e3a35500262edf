/*
 * Stand-in for the Tencent location SDK's native RTK engine (a native library that is not
 * rebuilt). Starting RTK answers 0 (not started), so the app keeps RTK off; the data the app
 * hands in is kept by key.
 */
package com.tencent.tencentmap.lbssdk.officialservice;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class TencentRtkJni {
    private static final Map<String, byte[]> CONFIG = new HashMap<>();

    public static synchronized void setGlobalConfigStringValue(byte[] key, byte[] value) {
        CONFIG.put(new String(key, StandardCharsets.UTF_8), value);
    }

    public static void startLog(String path) {
    }

    /** Returns 0: no RTK engine here (1 would mean started). */
    public static int startRtk(String key, String password, String deviceType, String deviceId, int rate,
                               int locMode, int systemMask, String corsUrl, int corsPort, String rtcmFormat) {
        return 0;
    }

    public static void stopRtk() {
    }
}
