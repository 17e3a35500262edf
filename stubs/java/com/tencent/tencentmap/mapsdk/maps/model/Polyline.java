/*
 * Stand-in for the Tencent map SDK's Polyline (own code): its points and settings (nothing is
 * drawn).
 */
package com.tencent.tencentmap.mapsdk.maps.model;

import java.util.ArrayList;
import java.util.List;

public class Polyline {
    private List<LatLng> points;
    private int color;
    private float width;
    private boolean removed;
    private Object tag;
    private int level;
    private final String id = "Polyline" + nextId++;
    private static int nextId;

    public Polyline(PolylineOptions o) {
        points = new ArrayList<>(o.points);
        color = o.color;
        width = o.width;
        level = o.level;
    }

    public String getId() {
        return id;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public List<LatLng> getPoints() {
        return points;
    }

    public void setPoints(List<LatLng> points) {
        this.points = new ArrayList<>(points);
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setWidth(float width) {
        this.width = width;
    }

    public void setEraseable(boolean eraseable) {
    }

    /** Erases the driven part up to a point; nothing is drawn, so there is nothing to erase. */
    public void eraseTo(int index, LatLng point) {
    }

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public void remove() {
        removed = true;
    }

    public boolean isRemoved() {
        return removed;
    }
}
