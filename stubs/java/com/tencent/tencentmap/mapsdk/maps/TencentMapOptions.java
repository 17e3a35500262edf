/*
 * Stand-in for the Tencent map SDK's TencentMapOptions: takes the map key the app passes (no map
 * service here needs it).
 */
package com.tencent.tencentmap.mapsdk.maps;

public class TencentMapOptions {
    public TencentMapOptions setMapKey(String key) {
        return this;
    }
}
