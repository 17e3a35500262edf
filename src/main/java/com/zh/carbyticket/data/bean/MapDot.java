/*
 * Serializable point on the map with a type code, a name, coordinates and a distance, plus
 * MapResult, which wraps a list of points.
 */
package com.zh.carbyticket.data.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 地图上的站点：type为点的种类，distansce为与当前位置的距离
 */
public class MapDot implements Serializable {
    private int type;
    private String name;
    private double latitude;
    private double longitude;
    /**
     * Unlike the other fields it has only a getter, so it cannot be changed through this class.
     */
    private double distansce;

    public int getType() { return type; }

    public void setType(int type) { this.type = type; }

    public String getName() { return name; }

    public void setName(String name) { this.name = name; }

    public double getLatitude() { return latitude; }

    public void setLatitude(double latitude) { this.latitude = latitude; }

    public double getLongitude() { return longitude; }

    public void setLongitude(double longitude) { this.longitude = longitude; }

    public double getDistansce() { return distansce; }

    /**
     * Wraps the point list in data. As a non-static inner class it does not itself implement
     * Serializable.
     */
    public class MapResult {
        private List<MapDot> data;

        public List<MapDot> getData() { return data; }
    }
}
