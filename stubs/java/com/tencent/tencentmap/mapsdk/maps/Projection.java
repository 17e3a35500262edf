/*
 * Stand-in for the Tencent map SDK's Projection (own code): web-Mercator conversion between
 * coordinates and view pixels for the map's current camera; the camera target sits at the
 * camera-centre proportion of the view (the middle unless the app sets it).
 */
package com.tencent.tencentmap.mapsdk.maps;

import android.graphics.Point;

import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import standin.Geo;

public class Projection {
    static final float MIN_ZOOM = 3f;
    static final float MAX_ZOOM = 20f;
    private final TencentMap map;

    Projection(TencentMap map) {
        this.map = map;
    }

    static float clampZoom(float zoom) {
        return Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom));
    }

    int width() {
        return map.viewWidth();
    }

    int height() {
        return map.viewHeight();
    }

    /** The view pixel where the camera target is drawn. */
    Point anchor() {
        return new Point(Math.round(width() * map.centerX), Math.round(height() * map.centerY));
    }

    public Point toScreenLocation(LatLng latLng) {
        CameraPosition c = map.getCameraPosition();
        Point a = anchor();
        double x = Geo.x(latLng.longitude, c.zoom) - Geo.x(c.target.longitude, c.zoom) + a.x;
        double y = Geo.y(latLng.latitude, c.zoom) - Geo.y(c.target.latitude, c.zoom) + a.y;
        return new Point((int) Math.round(x), (int) Math.round(y));
    }

    public LatLng fromScreenLocation(Point point) {
        CameraPosition c = map.getCameraPosition();
        Point a = anchor();
        double x = Geo.x(c.target.longitude, c.zoom) + point.x - a.x;
        double y = Geo.y(c.target.latitude, c.zoom) + point.y - a.y;
        return new LatLng(Geo.lat(y, c.zoom), Geo.lng(x, c.zoom));
    }
}
