/*
 * Stand-in for the Tencent map SDK's TencentMapInitializer: the privacy consent switch (no map
 * service here needs it).
 */
package com.tencent.tencentmap.mapsdk.maps;

public class TencentMapInitializer {
    public static void setAgreePrivacy(boolean agree) {
    }
}
