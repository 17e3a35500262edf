/*
 * Mutable holder for a latitude/longitude pair and an optional POI id, filled by the
 * reverse-geocoding parser and readable through getters or the public fields.
 */
package com.tencent.map.navi.agent.data;

public class SearchLatLng {

    public double lat;
    public double lng;

    public String poiID;

    /**
     * Leaves lat and lng at 0.0 and poiID null until setters run.
     */
    public SearchLatLng() {

    }

    /**
     * poiID stays null.
     */
    public SearchLatLng(double lat, double lng) {
        this.lat = lat;
        this.lng = lng;
    }

    public SearchLatLng(double lat, double lng, String poiId) {
        this.lat = lat;
        this.lng = lng;
        poiID = poiId;
    }

    /**
     * 获取纬度
     */
    public double getLat() {
        return lat;
    }
    /**
     * 获取经度
     */
    public double getLng() {
        return lng;
    }
    /**
     * 获取poi id
     */
    public String getPoiID() {
        return poiID;
    }

    /**
     * 设置纬度
     */
    public void setLat(double lat) {
        this.lat = lat;
    }

    /**
     * 设置经度
     */
    public void setLng(double lng) {
        this.lng = lng;
    }

    public void setPoiID(String poiID) {
        this.poiID = poiID;
    }
}
