/*
 * Stand-in for the Tencent map SDK's TencentMapInitializer: the privacy consent switch.
 */
package com.tencent.tencentmap.mapsdk.maps;

public class TencentMapInitializer {
    private static boolean agreed;

    public static void setAgreePrivacy(boolean agree) {
        agreed = agree;
    }

    public static boolean getAgreePrivacy() {
        return agreed;
    }
}
