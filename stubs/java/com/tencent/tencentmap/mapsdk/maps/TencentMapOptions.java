/*
 * Stand-in for the Tencent map SDK's TencentMapOptions: the map key the app passes.
 */
package com.tencent.tencentmap.mapsdk.maps;

public class TencentMapOptions {
    private String mapKey;

    public TencentMapOptions setMapKey(String key) {
        mapKey = key;
        return this;
    }

    public String getMapKey() {
        return mapKey;
    }
}
