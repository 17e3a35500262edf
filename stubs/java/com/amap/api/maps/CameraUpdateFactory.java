/*
 * Stand-in for the AMap SDK's CameraUpdateFactory; fitting bounds uses the web-Mercator
 * projection of the view's size (standin.Geo).
 */
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

import standin.Geo;

public final class CameraUpdateFactory {
    static final float MIN_ZOOM = 3f;
    static final float MAX_ZOOM = 19f;

    public static CameraUpdate zoomTo(float zoom) {
        return new CameraUpdate() {
            @Override
            CameraPosition apply(CameraPosition c, int w, int h) {
                return new CameraPosition(c.target, zoom);
            }
        };
    }

    public static CameraUpdate newLatLngZoom(LatLng target, float zoom) {
        return new CameraUpdate() {
            @Override
            CameraPosition apply(CameraPosition c, int w, int h) {
                return new CameraPosition(target, zoom);
            }
        };
    }

    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
        return newLatLngBoundsRect(bounds, padding, padding, padding, padding);
    }

    /** Shows the bounds inside the view less the paddings (pixels); the camera looks at their centre. */
    public static CameraUpdate newLatLngBoundsRect(LatLngBounds bounds, int left, int right, int top, int bottom) {
        return new CameraUpdate() {
            @Override
            CameraPosition apply(CameraPosition c, int w, int h) {
                int width = Math.max(1, w - left - right);
                int height = Math.max(1, h - top - bottom);
                float zoom = Geo.zoomToFit(bounds.southwest.latitude, bounds.southwest.longitude,
                        bounds.northeast.latitude, bounds.northeast.longitude, width, height, MIN_ZOOM, MAX_ZOOM);
                double x = Geo.x((bounds.southwest.longitude + bounds.northeast.longitude) / 2, zoom) - (left - right) / 2.0;
                double y = Geo.y((bounds.southwest.latitude + bounds.northeast.latitude) / 2, zoom) - (top - bottom) / 2.0;
                return new CameraPosition(new LatLng(Geo.lat(y, zoom), Geo.lng(x, zoom)), zoom);
            }
        };
    }
}
