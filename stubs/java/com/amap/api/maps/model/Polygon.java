/*
 * Stand-in for the AMap SDK's Polygon: its points and a real point-in-polygon test.
 */
package com.amap.api.maps.model;

import java.util.ArrayList;
import java.util.List;

import standin.Geo;

public final class Polygon {
    private final List<LatLng> points;
    private boolean removed;

    public Polygon(PolygonOptions o) {
        points = new ArrayList<>(o.points);
    }

    public boolean contains(LatLng p) {
        double[] lats = new double[points.size()];
        double[] lngs = new double[points.size()];
        for (int i = 0; i < lats.length; i++) {
            lats[i] = points.get(i).latitude;
            lngs[i] = points.get(i).longitude;
        }
        return p != null && lats.length > 2 && Geo.inPolygon(p.latitude, p.longitude, lats, lngs);
    }

    public List<LatLng> getPoints() {
        return points;
    }

    /**
     * Only sets a flag; the AMap SDK's remove also takes the polygon off the map.
     */
    public void remove() {
        removed = true;
    }

    public boolean isRemoved() {
        return removed;
    }
}
