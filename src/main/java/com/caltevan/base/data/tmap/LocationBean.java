/*
 * A mutable latitude/longitude point with a source tag, reachable both as public fields and
 * through getters and setters.
 */
package com.caltevan.base.data.tmap;

public class LocationBean {
    public double lat;//纬度 不能传文字
    public double lng;//经度
    public String poi;//来源

    /**
     * Leaves lat and lng at 0.0 and poi null until they are set.
     */
    public LocationBean() {
    }

    public LocationBean(double lat, double lng, String poi) {
        this.lat = lat;
        this.lng = lng;
        this.poi = poi;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public String getPoi() {
        return poi;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public void setPoi(String poi) {
        this.poi = poi;
    }
}
