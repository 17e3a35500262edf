/*
 * Stand-in for the Tencent location SDK's global options.
 */
package com.tencent.map.geolocation;

public class TencentLocationManagerOptions {
    public static void setDebuggable(boolean debuggable) {
    }
}
