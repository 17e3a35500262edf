/*
 * Latitude and longitude pair that does not change: both values are set in the constructor and
 * only read after that.
 */
package com.tencent.map.locussynchro.model;

/**
 * 同道中使用的经纬度点
 */
public class LatLng {
    private double latitude;
    private double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
