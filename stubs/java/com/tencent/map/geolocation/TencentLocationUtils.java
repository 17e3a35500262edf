/*
 * Stand-in for the Tencent location SDK's TencentLocationUtils: great-circle distance in metres.
 */
package com.tencent.map.geolocation;

import standin.Geo;

public class TencentLocationUtils {
    public static double distanceBetween(double lat1, double lng1, double lat2, double lng2) {
        return Geo.distance(lat1, lng1, lat2, lng2);
    }
}
