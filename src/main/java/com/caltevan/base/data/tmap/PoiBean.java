/*
 * Describes one map place: id, title, address, area code, distance in meters and a coordinate
 * typed as TxMapSearchResult.Location, so lat and lng are read the same way as in search results.
 */
package com.caltevan.base.data.tmap;

/**
 * 地图上的一个地点
 */
public class PoiBean {
    private String id;
    private String title;
    private String address;
    private String adcode;
    private float distance;//距离（米）
    private TxMapSearchResult.Location location;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getAddress() {
        return address;
    }

    public String getAdcode() {
        return adcode;
    }

    public float getDistance() {
        return distance;
    }

    public TxMapSearchResult.Location getLocation() {
        return location;
    }
}
