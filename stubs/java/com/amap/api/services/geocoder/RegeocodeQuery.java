/*
 * Stand-in for the AMap search SDK's reverse-geocoding request.
 */
package com.amap.api.services.geocoder;

import com.amap.api.services.core.LatLonPoint;

public class RegeocodeQuery {
    final LatLonPoint point;
    final float radius;

    /**
     * The coordinate type is dropped here; AMap converts points marked as GPS.
     */
    public RegeocodeQuery(LatLonPoint point, float radius, String coordinateType) {
        this.point = point;
        this.radius = radius;
    }

    public float getRadius() {
        return radius;
    }
}
