/*
 * Wraps Location.distanceBetween so callers can pass map LatLng objects and receive the first
 * result slot, the distance in meters, as a double.
 */
package com.tencent.recommendspot.util;

import android.location.Location;

import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

public class GeoUtils {

    /**
     * 两点间的球面距离，单位米
     */
    public static double distanceBetween(LatLng from, LatLng to) {
        float[] result = new float[1];
        Location.distanceBetween(from.latitude, from.longitude, to.latitude, to.longitude, result);
        return result[0];
    }
}
