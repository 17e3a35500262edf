/*
 * Stand-in for the Tencent map SDK's PolylineOptions (own code).
 */
package com.tencent.tencentmap.mapsdk.maps.model;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Collects polyline points and drawing settings through chained setters that return this; add and
 * addAll append points, latLngs replaces them, and colour 0xFF0000FF and width 9 hold until set.
 */
public class PolylineOptions {
    final List<LatLng> points = new ArrayList<>();
    int color = 0xFF0000FF;
    int[] colors;
    int[] colorIndexes;
    float width = 9f;
    int zIndex;
    int level;
    int lineType;
    boolean arrow;
    int eraseColor;
    BitmapDescriptor colorTexture;
    float borderWidth;
    int borderColor;

    public PolylineOptions add(LatLng... latLngs) {
        points.addAll(Arrays.asList(latLngs));
        return this;
    }

    public PolylineOptions addAll(Iterable<LatLng> latLngs) {
        for (LatLng p : latLngs) {
            points.add(p);
        }
        return this;
    }

    public PolylineOptions latLngs(List<LatLng> latLngs) {
        points.clear();
        points.addAll(latLngs);
        return this;
    }

    public PolylineOptions color(int color) {
        this.color = color;
        return this;
    }

    /** Segment colours: colors[i] applies from point colorIndexes[i] on. */
    public PolylineOptions colors(int[] colors, int[] colorIndexes) {
        this.colors = colors;
        this.colorIndexes = colorIndexes;
        return this;
    }

    public PolylineOptions width(float width) {
        this.width = width;
        return this;
    }

    public PolylineOptions width(int width) {
        return width((float) width);
    }

    public PolylineOptions zIndex(int zIndex) {
        this.zIndex = zIndex;
        return this;
    }

    public PolylineOptions level(int level) {
        this.level = level;
        return this;
    }

    public PolylineOptions lineType(int lineType) {
        this.lineType = lineType;
        return this;
    }

    public PolylineOptions arrow(boolean arrow) {
        this.arrow = arrow;
        return this;
    }

    public PolylineOptions eraseColor(int color) {
        eraseColor = color;
        return this;
    }

    public PolylineOptions borderWidth(float width) {
        borderWidth = width;
        return this;
    }

    public PolylineOptions borderColor(int color) {
        borderColor = color;
        return this;
    }

    public PolylineOptions colorTexture(BitmapDescriptor texture) {
        colorTexture = texture;
        return this;
    }
}
