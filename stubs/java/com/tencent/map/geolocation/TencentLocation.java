/*
 * Stand-in for the Tencent location SDK's TencentLocation: a position with the address parts of
 * the nearest known place and the places around it (see standin.Places).
 */
package com.tencent.map.geolocation;

import java.util.ArrayList;
import java.util.List;

import standin.Places;

public class TencentLocation {
    public static final int ERROR_OK = 0;
    private static final double POI_RADIUS = 1000;

    private final double latitude;
    private final double longitude;
    private final Places.Place place;
    private final List<TencentPoi> poiList = new ArrayList<>();

    public TencentLocation(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.place = Places.nearest(latitude, longitude);
        for (Places.Place p : Places.within(latitude, longitude, POI_RADIUS)) {
            poiList.add(new TencentPoi(p.name, p.address));
        }
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    /** A fixed position, so the provider is "gps" and it has no movement direction. */
    public String getProvider() {
        return "gps";
    }

    public float getBearing() {
        return 0f;
    }

    public double getDirection() {
        return 0;
    }

    public String getCity() {
        return place == null ? null : place.city;
    }

    public String getadCode() {
        return place == null ? null : place.adcode;
    }

    public List<TencentPoi> getPoiList() {
        return poiList;
    }
}
