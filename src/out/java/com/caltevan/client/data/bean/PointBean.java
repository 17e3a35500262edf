/*
 * Holds one named place (name, address, latitude, longitude) plus a caller-supplied isInPoly flag;
 * the constructor sets every value and getters only read them back, while Serializable lets
 * instances be passed as serialized data.
 */
package com.caltevan.client.data.bean;

import java.io.Serializable;

public class PointBean implements Serializable {
    private double lat;
    private double lng;
    private String name;
    private String address;
    private boolean isInPoly;

    /**
     * Arguments run name, address, then lat and lng; isInPoly is stored as given, never computed
     * from the coordinates.
     */
    public PointBean(String name, String address, double lat, double lng, boolean isInPoly) {
        this.lat = lat;
        this.lng = lng;
        this.address = address;
        this.name = name;
        this.isInPoly = isInPoly;
    }

    public boolean isInPoly() {
        return isInPoly;
    }

    public String getAddress() {
        return address;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public String getName() {
        return name;
    }
}
