/*
 * Stand-in for the AMap search SDK's PoiItem, made from a known place (standin.Places).
 */
package com.amap.api.services.core;

import standin.Places;

public class PoiItem {
    private final Places.Place place;
    private final int distance;

    /** distance: metres from the searched point, or -1 when there was none. */
    public PoiItem(Places.Place place, int distance) {
        this.place = place;
        this.distance = distance;
    }

    public String getPoiId() {
        return place.adcode + "-" + place.name;
    }

    public String getTitle() {
        return place.name;
    }

    /** The street address (without province, city and district), as AMap gives it. */
    public String getSnippet() {
        return place.street + place.number;
    }

    public String getProvinceName() {
        return place.province;
    }

    public String getCityName() {
        return place.city;
    }

    public String getAdName() {
        return place.district;
    }

    public String getAdCode() {
        return place.adcode;
    }

    public LatLonPoint getLatLonPoint() {
        return new LatLonPoint(place.lat, place.lng);
    }

    public int getDistance() {
        return distance;
    }
}
