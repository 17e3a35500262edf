/*
 * Stand-in for the Tencent map SDK's Polyline (own code): its points, look, and the erased part
 * (the route already driven).
 */
package com.tencent.tencentmap.mapsdk.maps.model;

import java.util.ArrayList;
import java.util.List;

public class Polyline {
    private List<LatLng> points;
    private int color;
    private float width;
    private boolean eraseable;
    private int erasedIndex = -1;
    private LatLng erasedTo;
    private boolean removed;
    private Object tag;

    public Polyline(PolylineOptions o) {
        points = new ArrayList<>(o.points);
        color = o.color;
        width = o.width;
    }

    public List<LatLng> getPoints() {
        return points;
    }

    public void setPoints(List<LatLng> points) {
        this.points = new ArrayList<>(points);
        erasedIndex = -1;
        erasedTo = null;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public float getWidth() {
        return width;
    }

    public void setWidth(float width) {
        this.width = width;
    }

    public void setEraseable(boolean eraseable) {
        this.eraseable = eraseable;
    }

    /** Marks the line as driven up to point index (and the point reached on the next segment). */
    public void eraseTo(int index, LatLng point) {
        if (eraseable) {
            erasedIndex = index;
            erasedTo = point;
        }
    }

    public int getErasedIndex() {
        return erasedIndex;
    }

    public LatLng getErasedTo() {
        return erasedTo;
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
